/*
 * Writes the same two fixes, a and b 5012 ms apart, in each reader format and reads them back
 * through LocReader.getInstance. assertAt checks the second fix's position and accuracy, and
 * further asserts check fields that only some formats carry. V1 files come from LocRecorder,
 * buffered and unbuffered; JSON, KML, ERP and YC_USER files are written as text. The last test
 * feeds in lines each format rejects and expects them to be skipped, not to fail the read.
 */
package com.talrazo.maptoollib.locRecorder;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talrazo.maptoollib.beans.MyLocation;
import com.talrazo.maptoollib.kml.Kml;
import com.talrazo.maptoollib.locRecorder.base.XmlLocReader;
import com.talrazo.maptoollib.locRecorder.base.format.LocFormatterJson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Epoch milliseconds with a 436 ms remainder, so a format that keeps only whole seconds shows
     * it.
     */
    private static final long T0 = 1371889595436L;

    /**
     * Every fixture is marked as a gps fix, which the JSON round trip keeps.
     */
    private static MyLocation loc(long time, double lat, double lon, float acc, float speed, float bearing) {
        MyLocation l = new MyLocation();
        l.setTime(time);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(acc);
        l.setSpeed(speed);
        l.setBearing(bearing);
        l.setProvider("gps");
        return l;
    }

    private final MyLocation a = loc(T0, 32.068229, 118.776941, 43f, 5.5f, 90f);
    private final MyLocation b = loc(T0 + 5012, 32.068318, 118.776909, 40f, 6.25f, 180f);

    private File write(String name, String text) throws IOException {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static List<MyLocation> read(LocReader.FORMAT format, File f) throws IOException {
        return LocReader.getInstance(format, f).readAll();
    }

    /**
     * Expects exactly two fixes and checks only the second one.
     */
    private static void assertAt(List<MyLocation> got, double lat, double lon, float acc) {
        assertEquals(2, got.size());
        assertEquals(lat, got.get(1).getLatitude(), 1e-6);
        assertEquals(lon, got.get(1).getLongitude(), 1e-6);
        assertEquals(acc, got.get(1).getAccuracy(), 1e-3);
    }

    @Test
    public void recordedTrackReadsBackInEveryFormat() throws Exception {
        File v1 = new File(tmp.getRoot(), "rec/track.v1");
        // The third argument true buffers lines in memory, while the unbuffered test passes false;
        // destroy comes before the read, which then finds both fixes on disk.
        LocRecorder recorder = new LocRecorder(v1, false, true);
        recorder.record(a);
        recorder.record(b);
        recorder.destroy();
        List<MyLocation> got = read(LocReader.FORMAT.V1, v1);
        assertAt(got, 32.068318, 118.776909, 40f);
        assertEquals(T0 + 5012, got.get(1).getTime());
        assertEquals(180f, got.get(1).getBearing(), 1e-3);

        LocFormatterJson json = new LocFormatterJson();
        got = read(LocReader.FORMAT.JSON, write("t.json", json.format(a) + "\n" + json.format(b) + "\n"));
        assertAt(got, 32.068318, 118.776909, 40f);
        assertEquals("gps", got.get(1).getProvider());

        // addPoint takes time, longitude, latitude, accuracy, a fifth string 0, heading, speed,
        // name and color, as the values read back below show.
        String kml = Kml.genStart()
                + Kml.addPoint(a.getTime(), "118.776941", "32.068229", "43.0", "0", "90.0", "5.5", "a", 0)
                + Kml.addPoint(b.getTime(), "118.776909", "32.068318", "40.0", "0", null, "6.25", "b", 0xff00ff00)
                + Kml.genEnd();
        File kmlFile = write("t.kml", kml);
        got = read(LocReader.FORMAT.KML, kmlFile);
        assertAt(got, 32.068318, 118.776909, 40f);
        // KML keeps whole seconds: T0 / 1000 * 1000 drops the 436 ms, and the heading comes back
        // as the bearing.
        assertEquals(T0 / 1000 * 1000, got.get(0).getTime());
        assertEquals(90f, got.get(0).getBearing(), 1e-3);
        assertEquals(6.25f, got.get(1).getSpeed(), 1e-3);
        // a reader given no XML handler reads the file as KML
        assertEquals(2, new XmlLocReader(kmlFile, null).readAll().size());

        // ERP lines are tab-separated, with the milliseconds glued to the seconds, so 35436 means
        // 35 s 436 ms; then come latitude,longitude, the provider and the accuracy.
        got = read(LocReader.FORMAT.ERP, write("t.erp",
                "12:235\t2013-06-22 16:26:35436\t32.068229,118.776941\tNetwork\t43.0\n"
                        + "12:235\t2013-06-22 16:26:40448\t32.068318,118.776909\tNetwork\t40.0\n"));
        assertAt(got, 32.068318, 118.776909, 40f);
        // 40.448 s minus 35.436 s gives the 5012 ms between the fixtures.
        assertEquals(5012, got.get(1).getTime() - got.get(0).getTime());
        // The provider name comes back lowercased.
        assertEquals("network", got.get(1).getProvider());

        // YC_USER lines put the milliseconds after a space and the accuracy after radius:.
        got = read(LocReader.FORMAT.YC_USER, write("t.yc",
                "2013-06-22 16:26:35 436 R_P  point:32.068229,118.776941 radius:43.0\n"
                        + "2013-06-22 16:26:40 448 R_P  point:32.068318,118.776909 radius:40.0\n"));
        assertAt(got, 32.068318, 118.776909, 40f);
        assertEquals(5012, got.get(1).getTime() - got.get(0).getTime());
    }

    @Test
    public void unbufferedRecorderKeepsOneRecordALine() throws Exception {
        File v1 = new File(tmp.getRoot(), "plain.v1");
        LocRecorder recorder = new LocRecorder(v1, false, false);
        recorder.record(a);
        recorder.record(b);
        recorder.destroy();
        assertAt(read(LocReader.FORMAT.V1, v1), 32.068318, 118.776909, 40f);
    }

    @Test
    public void linesTheFormatRejectsAreSkipped() throws Exception {
        // For V1, the line starting with 2 and the five-field line are dropped, and only the
        // seven-field line is read. For ERP, the line missing its accuracy and the one with north
        // as coordinates are dropped.
        assertEquals(1, read(LocReader.FORMAT.V1, write("bad.v1",
                "2,1000,118.7,32.0,40.00,0.00,0.00\n1,1000,118.7,32.0,40.00\n1,1000,118.7,32.0,40.00,0.00,0.00\n")).size());
        assertEquals(1, read(LocReader.FORMAT.ERP, write("bad.erp",
                "12:235\t2013-06-22 16:26:35436\t32.068229,118.776941\tNetwork\n"
                        + "12:235\t2013-06-22 16:26:40448\tnorth\tNetwork\t40.0\n"
                        + "12:235\t2013-06-22 16:26:40448\t32.068318,118.776909\tNetwork\t40.0\n")).size());
    }
}
