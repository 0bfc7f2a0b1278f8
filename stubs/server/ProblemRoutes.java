package server;

/** Stub-server endpoints for scanning uploads, problem reports, no-ledger cargo, image uploads, printing. */
final class ProblemRoutes {

    static void register(StubServer server) {
    }
}
