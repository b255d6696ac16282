package com.quaravia.mahjongaccounting

import net.NetClientConfig
import server.AppApiServer
import server.BotServer
import server.CrashCollectorServer

/**
 * The loopback stand-ins of the servers the app talks to (the maker's app server, the chat bot
 * server, the crash/APM collector), with the settings that point the app at them.
 */
class StubServers {
    val app: AppApiServer = AppApiServer.fromResource()
    val bot = BotServer()
    val crash = CrashCollectorServer()

    fun start() {
        app.start()
        bot.start()
        crash.start()
        System.setProperty(NetClientConfig.BASE_URL_PROPERTY, app.url)
        System.setProperty("pai.api.host", bot.host)
        System.setProperty("apm.collect.base", crash.url)
    }

    fun stop() {
        app.stop()
        bot.stop()
        crash.stop()
    }
}
