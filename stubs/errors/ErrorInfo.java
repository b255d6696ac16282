// Stand-in for the video engine's error record (errors.ErrorInfo, part of TTVideoEngine, which can't
// be had here): domain, engine code, the underlying (HTTP or internal) code and a description.
package errors;

import java.util.HashMap;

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

    /**
     * The error's kind for event reports (errt): 1 fetching the video info, 2 a player (the OS or the
     * engine's own), 3 the data loader, 0 any other domain.
     */
    public int getType() {
        if (domain == null) {
            return 0;
        }
        if (domain.equals("kTTVideoErrorDomainFetchingInfo")) {
            return 1;
        }
        if (domain.equals("kTTVideoErrorDomainVideoOSPlayer") || domain.equals("kTTVideoErrorDomainVideoOwnPlayer")) {
            return 2;
        }
        return domain.startsWith("kTTVideoErrorDomainDataLoader") ? 3 : 0;
    }

    /** The error as an event-report entry (a new map: callers add their own keys). */
    public HashMap toMap() {
        HashMap map = new HashMap();
        map.put("domain", domain == null ? "" : domain);
        map.put("code", code);
        map.put("internalCode", internalCode);
        map.put("description", description == null ? "" : description);
        return map;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" + domain + ", " + code + ", " + internalCode + ", " + description + "}";
    }
}
