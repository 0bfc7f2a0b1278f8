package server;

/** Stub-server endpoints for basic data: departments, districts, dictionaries, goods, employees, product types, print config, weight ratios, forward zones, QC problem types. */
final class BasicDataRoutes {

    static void register(StubServer server) {
    }
}
