// Stand-in for the APM SDK's assertion service (com.bytedance.services.apm.api.IEnsure, not shipped
// here): reports a code path that should not have been reached.
package com.bytedance.services.apm.api

interface IEnsure {
    fun ensureNotReachHere(t: Throwable?, message: String?)
}
