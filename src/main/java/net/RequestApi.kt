package net

/**
 * The library's second Retrofit service, registered in app/di's networkModule. No file in the
 * tree calls a request on it, so it declares none.
 */
interface RequestApi
