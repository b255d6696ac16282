package com.quaravia.mahjongaccounting

import net.NetClientConfig
import server.AppApiServer
import server.BotServer

/**
 * The loopback stand-ins of the servers the app talks to (the maker's app server, the chat bot
 * server), with the settings that point the app at them.
 */
class StubServers {
    val app: AppApiServer = AppApiServer.fromResource()
    val bot = BotServer()

    fun start() {
        app.start()
        bot.start()
        System.setProperty(NetClientConfig.BASE_URL_PROPERTY, app.url)
        System.setProperty("pai.api.host", bot.host)
    }

    fun stop() {
        app.stop()
        bot.stop()
    }
}
