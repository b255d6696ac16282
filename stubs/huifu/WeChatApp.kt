// Stand-in for the WeChat app, which can't be had here: the provider through which the WeChat SDK
// hands it requests (authority com.tencent.mm.sdk.comm.provider), and the package the SDK looks for
// (com.tencent.mm, signed with the certificate the SDK names). The host installs both, as a device
// has WeChat installed. A launch of the Huifu cashier mini program is answered as WeChat answers
// when the user leaves it: it starts the caller's wxapi.WXEntryActivity through the SDK's message
// channel, with the launch response whose extMsg carries the Huifu payment service's status of the
// order named in the mini program's path.
package huifu

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.json.JSONObject

class WeChatApp : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        // launchWXMiniprogram's arguments: app id, mini program, path, type, ext data.
        if (uri.lastPathSegment != "launchWXMiniprogram" || selectionArgs == null || selectionArgs.size < 3) return null
        val outTradeNo = Uri.parse("wx://mp/" + selectionArgs[2]).getQueryParameter("outTradeNo") ?: return null
        val context = context ?: return null
        Handler(Looper.getMainLooper()).post {
            val resp = WXLaunchMiniProgram.Resp().apply {
                errCode = 0
                extMsg = JSONObject().put("payStatus", HuifuPayService.isPaid(outTradeNo)).toString()
            }
            val extras = Bundle().also { resp.toBundle(it) }
            extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
            MMessageActV2.send(context, MMessageActV2.Args().apply {
                targetPkgName = context.packageName
                content = "weixin://sendresp"
                bundle = extras
            })
        }
        return null
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "com.tencent.mm.sdk.comm.provider"

        /** WeChat's package as the SDK checks it: its name and the certificate the SDK expects. */
        @JvmStatic
        fun packageInfo() = PackageInfo().apply {
            packageName = "com.tencent.mm"
            val cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(cert.get(null) as String))
        }
    }
}
