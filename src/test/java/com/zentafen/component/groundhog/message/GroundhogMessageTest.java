/*
 * Checks the binary wire format of groundhog messages by packing and unpacking bytes by hand
 * through DataInput and DataOutput streams, which are big-endian. One test reads the frame that a
 * request's encode() produces, field by field. The other builds response bodies and passes them to
 * decode(), which returns the count of bytes it consumed and must throw GroundhogMessageException
 * on a body that ends early.
 */
package com.zentafen.component.groundhog.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class GroundhogMessageTest {
    @Test
    public void requestsAreFramedWithTheirFunctionVersionAndUser() throws Exception {
        PingMessage ping = new PingMessage();
        ping.userId = 42;
        DataInputStream frame = new DataInputStream(new ByteArrayInputStream(ping.encode()));
        // A request frame begins with its function code as an unsigned two-byte value: 71 for a
        // ping, and 101 for the public-key request below.
        assertEquals(71, frame.readUnsignedShort());
        assertEquals(GroundhogMessage.VERSION, frame.readByte());
        // After the version byte comes the user id as eight bytes, then a four-byte int that is 0
        // for a ping.
        assertEquals(42, frame.readLong());
        assertEquals(0, frame.readInt());
        // read() giving -1 means the stream is spent, so the ping frame is exactly 2 + 1 + 8 + 4 =
        // 15 bytes.
        assertEquals(-1, frame.read());
        assertEquals(101, new DataInputStream(new ByteArrayInputStream(new GetPublicKeyRequestMessage().encode()))
                .readUnsignedShort());
    }

    @Test
    public void responsesAreReadFromTheirBody() throws Exception {
        GetPublicKeyResponseMessage key = new GetPublicKeyResponseMessage();
        byte[] text = "MIIBIjAN密钥".getBytes(StandardCharsets.UTF_8);
        // The key response is the whole body read as UTF-8, so decode counts bytes, not
        // characters: 8 ASCII bytes plus 3 for each of the two CJK characters gives 14.
        assertEquals(text.length, key.decode(text, GroundhogMessage.VERSION));
        assertEquals("MIIBIjAN密钥", key.publicKey);

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(body);
        byte[] ip = "10.20.30.40".getBytes(StandardCharsets.UTF_8);
        // Body order as decode expects it: int max age, a short, a one-byte IP length, the IP
        // bytes, short port, a short, user id as a long, then a long; only four of these are
        // checked.
        d.writeInt(300);
        d.writeShort(2);
        d.writeByte(ip.length);
        d.write(ip);
        d.writeShort(9900);
        d.writeShort(1);
        d.writeLong(42);
        d.writeLong(7);
        AssignWorkerResponseMessage worker = new AssignWorkerResponseMessage();
        // 4 + 2 + 1 + 11 + 2 + 2 + 8 + 8 = 38 bytes, all of them consumed.
        assertEquals(body.size(), worker.decode(body.toByteArray(), GroundhogMessage.VERSION));
        assertEquals("10.20.30.40", worker.workerIp);
        assertEquals(9900, worker.port);
        assertEquals(300, worker.maxAge);
        assertEquals(42, worker.userId);
        try {
            // Twelve bytes stop inside the IP: the length byte at offset 6 promises 11 bytes from
            // offset 7, but only 5 remain, so decode must throw.
            new AssignWorkerResponseMessage().decode(Arrays.copyOf(body.toByteArray(), 12), GroundhogMessage.VERSION);
            fail("a cut body must not parse");
        } catch (GroundhogMessageException expected) {
        }
    }
}
