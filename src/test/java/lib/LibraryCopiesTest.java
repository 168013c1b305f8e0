/*
 * Exercises a set of library classes under Robolectric, which supplies Bitmap, Canvas, Parcel and
 * Activity on the JVM. The tests cover date-time parsing, normalising, adding and comparing;
 * certificate chain cleaning through a trust-root index found by reflection; Gson writing a field
 * by its runtime type; shape paths with their shadow edges; a spinner drawable; tab indicator
 * interpolators; and Scope and Status read back from a Parcel. Each test builds its own objects,
 * so there is no shared state and the tests can run in any order. The parse helper subclasses
 * PatternParser so that its setters collect fields until the zone arrives.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.ScopeCreator;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.StatusCreator;
import com.google.android.material.tabs.FadeTabIndicatorInterpolator;
import com.google.android.material.tabs.SineTabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import javax.net.ssl.X509TrustManager;

import app.shape.ShapePath;
import datetime.DateTimeValue;
import datetime.Duration;
import datetime.PatternParser;
import datetime.TimeZones;
import gson.TypeAdapterRuntimeTypeWrapper;
import ssl.cert.CertificateChainCleaner;
import ssl.cert.DistinguishedNameParser;
import ssl.cert.ReflectiveTrustRootIndex;
import ssl.cert.TrustRootIndex;
import ui.shadow.ShadowPainter;
import ui.widget.LoadingSpinnerDrawable;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    /** Builds a DateTimeValue from the text, as a parser of the pattern language does. */
    static DateTimeValue parse(String text) {
        // A one-element array lets the anonymous parser hand its result out, because captured
        // locals must be effectively final.
        DateTimeValue[] out = {new DateTimeValue()};
        new PatternParser("%Y-%M-%DT%h:%m:%s%z", text) {
            BigInteger year; int month, day, hour, minute; BigDecimal seconds; TimeZone zone;
            @Override public void setYear(int y) { year = BigInteger.valueOf(y); }
            // Month and day are kept zero-based, so "02-28" is stored as 1 and 27, which the
            // formatted output at the assertions turns back into 02-28.
            @Override public void setMonth(int m) { month = m - 1; }
            @Override public void setDay(int d) { day = d - 1; }
            @Override public void setHour(int h) { hour = h; }
            @Override public void setMinute(int m) { minute = m; }
            @Override public void setSecond(int s) { seconds = BigDecimal.valueOf(s); }
            @Override public void setTimeZone(TimeZone z) {
                // The zone is the last directive in the pattern, so the value is built here once
                // every other field is set; UNSPECIFIED becomes null, giving a value without a
                // zone.
                zone = z == TimeZones.UNSPECIFIED ? null : z;
                out[0] = new DateTimeValue(year, month, day, hour, minute, seconds, zone);
            }
            // This adds to seconds, so setSecond must have run first. For ".25", start points at
            // "25", skipDigits moves textIndex past it, and 15 plus 0.25 gives 15.25.
            @Override public void parseFraction() {
                int start = textIndex;
                skipDigits();
                seconds = seconds.add(new BigDecimal("0." + text.substring(start, textIndex)));
            }
        }.parse();
        return out[0];
    }

    @Test
    public void dateTimeIsParsedNormalisedComparedAndFormatted() {
        DateTimeValue local = parse("2024-02-28T23:30:15.25+02:00");
        // An offset of +02:00 means 23:30 local is 21:30 in UTC, while the fractional seconds are
        // kept.
        DateTimeValue utc = (DateTimeValue) local.normalize();
        assertEquals("2024-02-28T21:30:15.25Z", utc.toString());
        // a day and an hour later crosses the leap day into March
        DateTimeValue later = (DateTimeValue) utc.addDuration(new Duration(1, null, null, BigInteger.ONE, BigInteger.valueOf(3), null, null));
        // 21:30 on the 28th plus a day is the 29th, since 2024 is a leap year, and the three
        // further hours pass midnight into 00:30 on March 1.
        assertEquals("2024-03-01T00:30:15.25Z", later.toString());
        assertEquals(1, later.compareTo(utc));
        // The same instant written with different offsets compares equal.
        assertEquals(0, parse("2024-02-28T21:30:15.25Z").compareTo(local));
        // without a zone it cannot be ordered against a time within 14 hours
        assertEquals(999, parse("2024-02-28T22:00:00").compareTo(utc));
        assertEquals(TimeZones.UTC, utc.getTimeZone());
        assertEquals(2024, later.toCalendar().get(java.util.Calendar.YEAR));
    }

    static X509Certificate cert(String name) throws Exception {
        // Certificates are read from test resources under /ssl/, and try-with-resources closes the
        // stream after parsing.
        try (InputStream in = LibraryCopiesTest.class.getResourceAsStream("/ssl/" + name)) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    /** A trust manager shaped like Android's, with the anchor lookup the index finds by reflection. */
    public static class AnchorTrustManager implements X509TrustManager {
        final X509Certificate root;
        AnchorTrustManager(X509Certificate root) { this.root = root; }
        @SuppressWarnings("unused")
        private TrustAnchor findTrustAnchorByIssuerAndSignature(X509Certificate cert) {
            try {
                if (!cert.getIssuerX500Principal().equals(root.getSubjectX500Principal())) return null;
                cert.verify(root.getPublicKey());
                return new TrustAnchor(root, null);
            } catch (Exception e) {
                return null;
            }
        }
        /**
         * Both checks accept everything, because only the anchor lookup takes part in the test.
         */
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType) { }
        @Override public void checkServerTrusted(X509Certificate[] chain, String authType) { }
        @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[]{root}; }
    }

    @Test
    public void chainIsCleanedToItsTrustedRootAndTheCommonNameRead() throws Exception {
        X509Certificate root = cert("root.pem"), leaf = cert("leaf.pem");
        TrustRootIndex index = ReflectiveTrustRootIndex.create(new AnchorTrustManager(root));
        // the peer sends its leaf twice and no root: the cleaner drops the extra and adds the anchor
        List<Certificate> cleaned = new CertificateChainCleaner(index).clean(Arrays.asList(leaf, leaf));
        // The expected chain is the single leaf followed by the root anchor.
        assertEquals(Arrays.asList(leaf, root), cleaned);
        // findValue takes the attribute name in lower case, here "cn" and later "o".
        assertEquals("www.app.example", new DistinguishedNameParser(leaf.getSubjectX500Principal()).findValue("cn"));
        assertEquals("Torvafen", new DistinguishedNameParser(root.getSubjectX500Principal()).findValue("o"));
    }

    /**
     * The field is declared as Object, so only its runtime type tells Gson how to write it.
     */
    static class Holder { Object value; }

    @Test
    public void runtimeTypedFieldIsWrittenThroughTheWrapper() throws Exception {
        Gson gson = new Gson();
        TypeAdapter<Object> declared = gson.getAdapter(Object.class);
        // The wrapper is given Object's adapter, but the holder's runtime type Holder is more
        // specific, so it writes through Holder's reflective adapter and gives {"value":7}.
        TypeAdapterRuntimeTypeWrapper<Object> wrapper = new TypeAdapterRuntimeTypeWrapper<>(gson, declared, Object.class);
        StringWriter out = new StringWriter();
        Holder holder = new Holder();
        holder.value = 7;
        wrapper.write(new JsonWriter(out), holder);
        assertEquals("{\"value\":7}", out.toString());
        assertEquals(Holder.class, TypeAdapterRuntimeTypeWrapper.getRuntimeTypeIfMoreSpecific(Object.class, holder));
        assertTrue(TypeAdapterRuntimeTypeWrapper.isReflective(gson.getAdapter(TypeToken.get(Holder.class))));
    }

    @Test
    public void pathIsDrawnWithItsCompatShadow() {
        ShapePath shape = new ShapePath();
        shape.reset(0, 0);
        shape.lineTo(100, 0);
        // The arc's oval spans 60..140 by 0..80. Starting at 270° (the top) and sweeping 180°
        // clockwise traces its right half, reaching x 140 at y 40 and ending at (100, 80).
        shape.addArc(60, 0, 140, 80, 270, 180);
        shape.lineTo(0, 80);
        Path path = new Path();
        shape.applyToPath(new Matrix(), path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // A tolerance of 0.5 absorbs the float error of the arc's approximation.
        assertEquals(140f, bounds.right, 0.5f);
        assertEquals(80f, bounds.bottom, 0.5f);

        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // After translating by 30, the top edge runs from (30, 30) to (130, 30), leaving room for
        // a shadow above it inside the bitmap.
        canvas.translate(30, 30);
        shape.createEdgeOperation(new Matrix()).draw(new Matrix(), new ShadowPainter(Color.BLACK), 20, canvas);
        // The pixel at (80, 25) lies 5 px above that edge, so a non-zero alpha there shows the
        // shadow was drawn outside the shape.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(80, 25)));
    }

    @Test
    public void spinnerDrawsItsSpokesAndSpins() {
        LoadingSpinnerDrawable spinner = new LoadingSpinnerDrawable();
        spinner.setColor(Color.BLACK);
        spinner.setBounds(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        spinner.draw(new Canvas(bitmap));
        int inked = 0;
        // This counts every pixel with any alpha; more than 100 shows the spokes were drawn.
        for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) if (Color.alpha(bitmap.getPixel(x, y)) > 0) inked++;
        assertTrue(inked > 100);
        // The centre stays transparent because the spokes leave the hub empty.
        assertEquals(0, Color.alpha(bitmap.getPixel(50, 50)));
        spinner.start();
        assertTrue(spinner.isRunning());
        spinner.stop();
        assertFalse(spinner.isRunning());
    }

    @Test
    public void indicatorMovesBetweenTwoTabs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TabLayout reads Material attributes, so the activity needs a Material theme before the
        // layout is created.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        TabLayout tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab().setText("A"));
        tabs.addTab(tabs.newTab().setText("B"));
        activity.setContentView(tabs, new ViewGroup.LayoutParams(400, 100));
        // Measuring and laying out explicitly gives the tab views real left and right positions
        // for the assertions.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 400, 100);
        // The layout's first child is the strip that holds the two tab views.
        View first = ((ViewGroup) tabs.getChildAt(0)).getChildAt(0), second = ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        ColorDrawable indicator = new ColorDrawable(Color.RED);
        indicator.setBounds(0, 90, 10, 100);
        // An offset of 1 places the indicator entirely over the second tab.
        new SineTabIndicatorInterpolator().updateIndicatorForOffset(tabs, first, second, 1f, indicator);
        assertEquals(second.getLeft(), indicator.getBounds().left, 1);
        assertEquals(second.getRight(), indicator.getBounds().right, 1);
        // At 0.25 the fade interpolator keeps the bounds on the first tab. The asserted alpha, 127
        // within 2, is about half of 255.
        new FadeTabIndicatorInterpolator().updateIndicatorForOffset(tabs, first, second, 0.25f, indicator);
        assertEquals(first.getLeft(), indicator.getBounds().left, 1);
        assertEquals(127, indicator.getAlpha(), 2);
    }

    @Test
    public void scopeAndStatusAreReadBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        new Scope("https://www.googleapis.com/auth/drive.file").writeToParcel(parcel, 0);
        // Rewinding to position 0 makes the creator read from the start; otherwise it would read
        // past the written data.
        parcel.setDataPosition(0);
        assertEquals("https://www.googleapis.com/auth/drive.file", ((Scope) new ScopeCreator().createFromParcel(parcel)).getScopeUri());
        // recycle returns the parcel to the pool, so a fresh one is obtained for Status.
        parcel.recycle();

        parcel = Parcel.obtain();
        // The code 16 and the message "cancelled" must both survive the round trip.
        new Status(16, "cancelled").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Status status = (Status) new StatusCreator().createFromParcel(parcel);
        assertEquals(16, status.getStatusCode());
        assertEquals("cancelled", status.getStatusMessage());
        parcel.recycle();
    }
}
