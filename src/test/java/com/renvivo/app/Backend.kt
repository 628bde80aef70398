package com.renvivo.app

import com.renvivo.app.app.network.ApiService
import com.renvivo.stub.server.BackendServer

/**
 * The backend stand-in (stubs/server), started in-process once, with the app pointed at it before its
 * first request.
 */
object Backend {

    val server: BackendServer by lazy { BackendServer.start(0) }

    fun start(): BackendServer {
        ApiService.localServer = server.baseUrl()
        return server
    }
}
