package services

/**
 * Options for the library's background services, handed to LibCommon.initServices.
 */
class ServiceOptions
