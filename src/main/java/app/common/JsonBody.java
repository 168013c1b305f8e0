package app.common;

import internal.Intrinsics;
import okhttp.MediaType;
import okhttp.RequestBody;

public final class JsonBody {
    public static final JsonBody INSTANCE = new JsonBody();

    /**
     * Wraps a JSON string as a request body with content type application/json. A null value
     * throws before the body is built.
     */
    public final RequestBody toJsonBody(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return RequestBody.Companion.create(
                MediaType.Companion.parse("application/json"), value);
    }
}
