// Stand-in for the video engine's error record (errors.ErrorInfo, part of TTVideoEngine, which can't
// be had here): domain, engine code, the underlying (HTTP or internal) code and a description.
package errors;

public final class ErrorInfo {
    public final String domain;
    public final int code;
    public final int internalCode;
    public final String description;

    public ErrorInfo(String domain, int code, int internalCode, String description) {
        this.domain = domain;
        this.code = code;
        this.internalCode = internalCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" + domain + ", " + code + ", " + internalCode + ", " + description + "}";
    }
}
