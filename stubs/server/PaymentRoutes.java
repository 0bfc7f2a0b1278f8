package server;

/** Stub-server endpoints for delivery sign-off, quick pay, collections; load and unload tasks and scans. */
final class PaymentRoutes {

    static void register(StubServer server) {
    }
}
