package server;

/** Stub-server endpoints for waybill entry and order bill editing: bill numbers, fees, contacts, saving bills. */
final class BillRoutes {

    static void register(StubServer server) {
    }
}
