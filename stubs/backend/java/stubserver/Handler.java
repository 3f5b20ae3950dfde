// Backend stand-in used by tests and the start profile (not the real service): a handler for one route.
package stubserver;

/** A handler for one route. */
interface Handler {
    Res handle(Ctx c) throws Exception;
}
