/*
 * Starts four loopback servers and publishes their addresses as system properties, so the app
 * under test reaches them and no outside host. start also wires the bot server to hand the ad
 * fetch and ad report routes to the ad server's handler. stop shuts the four down in the same
 * order.
 */
package com.quaravia.mahjongaccounting

import com.ss.android.paidownloadlib.addownload.compliance.AdLpComplianceManager
import net.NetClientConfig
import server.AdServer
import server.AppApiServer
import server.BotServer
import server.CrashCollectorServer
import java.io.File

/**
 * The loopback stand-ins of the servers the app talks to (the maker's app server, the chat bot
 * server, the target-ad server, the crash/APM collector), with the settings that point the app at
 * them. The SDK sends the ad routes to the bot server's host, which hands them to the ad server.
 * Start them before PAISdk.start: its RPC layer reads the host once.
 */
class StubServers {
    val app: AppApiServer = AppApiServer.fromResource()
    val bot = BotServer()
    /**
     * The ad server is built from the ads.json test resource. The !! makes construction fail at
     * once if that resource is missing from the classpath.
     */
    val ad = AdServer(File(StubServers::class.java.getResource("/server/ad/ads.json")!!.toURI()))
    val crash = CrashCollectorServer()

    fun start() {
        app.start()
        bot.start()
        ad.start()
        crash.start()
        // The routes and properties are set only after all four start calls have returned, so each
        // published address belongs to a server that is already started.
        bot.route(AdServer.FETCH, ad.handler)
        bot.route(AdServer.ACTION_REPORT, ad.handler)
        System.setProperty(NetClientConfig.BASE_URL_PROPERTY, app.url)
        System.setProperty("pai.api.host", bot.host)
        System.setProperty(AdLpComplianceManager.HOST_PROPERTY, ad.host)
        System.setProperty("apm.collect.base", crash.url)
    }

    fun stop() {
        app.stop()
        bot.stop()
        ad.stop()
        crash.stop()
    }
}
