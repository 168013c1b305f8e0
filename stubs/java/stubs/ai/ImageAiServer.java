/* Stand-in for the image-AI server (face merge, cartoon face, body segmentation, age change, sky change, face
   blur), which cannot be had here: an HTTP server on 127.0.0.1 that answers in the JSON shapes the app reads,
   with an image computed from the uploaded one, and an error body when the upload holds no image. Tests and
   the README start command run it; the system property ai.url points the app at it. */
package stubs.ai;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

public final class ImageAiServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    private long logId = 1000;

    public ImageAiServer() throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // No faces are merged; each pixel is blended halfway with the tint, so a red of 200 with a
        // tint red of 100 gives 150.
        route("/face/v1/merge", (img, body) -> Map.of("error_code", 0, "error_msg", "SUCCESS", "log_id", ++logId,
                "timestamp", System.currentTimeMillis() / 1000, "result", Map.of("merge_image", png(map(img, (c, x) -> blend(c, tint(body)))))));
        route("/image-process/v1/selfie_anime", (img, body) -> Map.of("log_id", ++logId, "image", png(map(img, (c, x) -> posterize(c)))));
        route("/image-classify/v1/body_seg", (img, body) -> Map.of("log_id", ++logId, "person_num", 1, "foreground", png(foreground(img))));
        route("/face/v1/age", (img, body) -> Map.of("image", png(map(img, (c, x) -> age(c, body.get("age").getAsInt())))));
        route("/image-process/v1/sky", (img, body) -> Map.of("log_id", ++logId, "image", png(sky(img, tint(body)))));
        route("/image-process/v1/face_blur", (img, body) -> Map.of("log_id", ++logId, "image", png(blur(img))));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void route(String path, BiFunction<BufferedImage, JsonObject, Map<String, Object>> handler) {
        server.createContext(path, exchange -> {
            JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            BufferedImage img = null;
            try {
                // Any upload that decodes as an image is treated as holding a face; only a
                // missing, non-Base64 or undecodable image gets the error body.
                if (body != null && body.has("image")) img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(body.get("image").getAsString())));
            } catch (IllegalArgumentException | IOException ignored) {
                // not an image
            }
            Map<String, Object> answer;
            if (img == null) {
                answer = new LinkedHashMap<>();
                answer.put("error_code", 222202);
                answer.put("error_msg", "pic not has face");
                answer.put("message", "图片中没有人脸");
            } else {
                answer = handler.apply(img, body);
            }
            byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        });
    }

    private static Color tint(JsonObject body) {
        // The template only picks a colour from its string's hash; no template image is fetched or
        // merged into the photo.
        return body.has("template") ? new Color(body.get("template").getAsString().hashCode() & 0xffffff) : new Color(0x64B5F6);
    }

    private interface PixelMap { Color apply(Color c, int[] xy); }

    private static BufferedImage map(BufferedImage in, PixelMap f) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) out.setRGB(x, y, f.apply(new Color(in.getRGB(x, y), true), new int[]{x, y}).getRGB());
        return out;
    }

    private static Color blend(Color a, Color b) {
        return new Color((a.getRed() + b.getRed()) / 2, (a.getGreen() + b.getGreen()) / 2, (a.getBlue() + b.getBlue()) / 2);
    }

    private static Color posterize(Color c) {
        return new Color(c.getRed() & 0xC0, c.getGreen() & 0xC0, c.getBlue() & 0xC0);
    }

    /** Older looks greyer and darker, younger brighter. */
    private static Color age(Color c, int age) {
        int grey = (c.getRed() + c.getGreen() + c.getBlue()) / 3;
        float k = Math.min(1f, Math.max(0f, age / 80f));
        int r = (int) (c.getRed() * (1 - k) + grey * k), g = (int) (c.getGreen() * (1 - k) + grey * k), b = (int) (c.getBlue() * (1 - k) + grey * k);
        return new Color(Math.min(255, r), Math.min(255, g), Math.min(255, b));
    }

    /** The person is the centre ellipse; the rest is transparent. */
    private static BufferedImage foreground(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                // Segmentation here is a fixed centred ellipse, not a found outline: in a 100×100
                // image, a pixel on the centre row stays only within about 35 pixels of the
                // middle, since dx² must be at most 0.5.
                double dx = (x - w / 2.0) / (w / 2.0), dy = (y - h / 2.0) / (h / 2.0);
                out.setRGB(x, y, dx * dx + dy * dy <= 0.5 ? in.getRGB(x, y) | 0xff000000 : 0);
            }
        return out;
    }

    /** The top third, where the sky is, takes the template's colour. */
    private static BufferedImage sky(BufferedImage in, Color sky) {
        BufferedImage out = map(in, (c, xy) -> c);
        for (int y = 0; y < in.getHeight() / 3; y++) for (int x = 0; x < in.getWidth(); x++) out.setRGB(x, y, sky.getRGB());
        return out;
    }

    private static BufferedImage blur(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, y - 2); j <= Math.min(h - 1, y + 2); j++)
                    for (int i = Math.max(0, x - 2); i <= Math.min(w - 1, x + 2); i++) {
                        Color c = new Color(in.getRGB(i, j)); r += c.getRed(); g += c.getGreen(); b += c.getBlue(); n++;
                    }
                out.setRGB(x, y, new Color(r / n, g / n, b / n).getRGB());
            }
        return out;
    }

    private static String png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
