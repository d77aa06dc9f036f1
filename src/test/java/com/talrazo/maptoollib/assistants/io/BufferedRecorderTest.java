/*
 * Checks that BufferedRecorder keeps written lines in memory until their size passes its limit,
 * creating the missing logs folder once it first writes to disk. With 1000-character lines, ten
 * stay buffered and the eleventh sends all eleven out. Each write becomes one line of the file.
 */
package com.talrazo.maptoollib.assistants.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class BufferedRecorderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void tenLinesWaitInTheBufferAndTheEleventhWritesThemAll() throws Exception {
        File file = new File(tmp.getRoot(), "logs/track.txt");
        BufferedRecorder recorder = new BufferedRecorder(file);
        char[] chars = new char[1000];
        Arrays.fill(chars, 'x');
        String line = new String(chars);
        for (int i = 0; i < 10; i++) {
            recorder.write(line);
        }
        // File.length is also 0 when the file does not exist yet.
        assertEquals(0, file.length());
        recorder.write(line);
        assertTrue(file.length() > 8000);
        recorder.write("end");
        recorder.flush();
        recorder.close();
        List<String> lines = Files.readAllLines(file.toPath());
        // Eleven lines of x followed by end.
        assertEquals(12, lines.size());
        assertEquals(line, lines.get(10));
        assertEquals("end", lines.get(11));
    }
}
