// Backend stand-in used by tests and the start profile (not the real service): an early error answer.
package stubserver;

/** Thrown to stop a handler with a ready response (errors). */
final class Halt extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final Res res;

    Halt(Res res) {
        super(null, null, false, false);
        this.res = res;
    }

    /** Error body readable as the app's ErrorResponse {message, id, display_to_user} and as BaseResponse {error, success}. */
    static Halt err(int status, String id, String message) {
        return new Halt(Res.json(status, J.o("message", message, "id", id, "display_to_user", true,
                "error", message, "success", false)));
    }

    static Halt notFound(String what) {
        return err(404, "not_found", what + " не знайдено");
    }

    static Halt unauthorized() {
        return err(401, "unauthorized", "Потрібна авторизація");
    }

    static Halt invalid(String id, String message) {
        return err(422, id, message);
    }
}
