package server;

/** Stub-server endpoints for waybill search, details, tracking, cancel, reprint; orders. */
final class SearchRoutes {

    static void register(StubServer server) {
    }
}
