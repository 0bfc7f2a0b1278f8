package server;

/** Stub-server endpoints for main screen, messages, settings, feedback, statistics, update. */
final class MainRoutes {

    static void register(StubServer server) {
    }
}
