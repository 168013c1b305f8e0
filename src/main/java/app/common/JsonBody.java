/*
 * Wraps a JSON string in an OkHttp request body with media type application/json. The text is sent
 * unchanged and is not checked as JSON.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonBody {
    public static final JsonBody INSTANCE = new JsonBody();

    public static RequestBody toJsonBody(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return RequestBody.Companion.create(
                MediaType.Companion.parse("application/json"), value);
    }
}
