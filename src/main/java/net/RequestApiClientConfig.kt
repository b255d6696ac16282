package net

/**
 * Settings of the Retrofit client of [RequestApi]: the same server as [NetClientConfig].
 */
class RequestApiClientConfig : NetClientConfig()
