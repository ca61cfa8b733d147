/*
 * Checks the AED frame handling against hand-built frames of the form AA 55, a two-byte
 * little-endian length counting the whole frame, op, body and a trailing byte. The first test
 * pushes notification chunks through AedNotifyCallback.assemble, decrypts each completed frame and
 * feeds it to AedManager.handleData, recording every callback through a dynamic proxy. The second
 * drives a dashboard session against a fake device and checks a write too long for one length
 * byte.
 */
package com.norvefen.aedmanage.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.bluetooth.le.device.aed.AESUtil;
import com.norvefen.bluetooth.le.device.aed.AedCallbacks;
import com.norvefen.bluetooth.le.device.aed.AedManager;
import com.norvefen.bluetooth.le.device.aed.AedParamData;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.norvefen.stubs.FakeBleDevice;
import unnamed.AedNotifyCallback;

/** The AED frame rules the Bluetooth jobs rest on: AA 55 lenLo lenHi op body sum, AES bodies, chunks. */
@RunWith(RobolectricTestRunner.class)
public class AedFrameRulesTest {
  @Test
  public void notifiedChunksAreJoinedByTheLengthHeaderDecryptedAndParsed() throws Exception {
    List<Object[]> read = new ArrayList<>();
    AedManager manager = new AedManager(RuntimeEnvironment.getApplication());
    // The proxy logs each callback as its method name and first argument, so the asserts below
    // read the callbacks in the order they fired.
    manager.setCallbacks((AedCallbacks) Proxy.newProxyInstance(AedCallbacks.class.getClassLoader(),
        new Class<?>[] {AedCallbacks.class}, (p, m, a) -> read.add(new Object[] {m.getName(), a == null ? null : a[0]})));
    byte[] name = new byte[250];
    Arrays.fill(name, (byte) 'a');
    // The first four bytes of the 250-byte value are GB2312 text, so the parsed string must start
    // with that text followed by the filler 'a's.
    System.arraycopy("中文".getBytes(FakeBleDevice.GB2312), 0, name, 0, 4);
    byte[] text = frame(0x84, AESUtil.encryptAES(concat(new byte[] {1, 0x10, 0x01, (byte) 250}, name)));
    // The plaintext is 4 + 250 = 254 bytes, so after encryption and the six framing bytes the
    // length exceeds 255 and the high length byte is 1.
    assertEquals(1, text[3]);
    // The body reads as a count of 2, then key, length and value for each entry: key bytes 0x10
    // 0x01 give 272 and value 0x03 0x02 gives 515; key 30 0 gives 30 with value 80.
    byte[] number = frame(0x85, AESUtil.encryptAES(new byte[] {2, 0x10, 0x01, 2, 0x03, 0x02, 30, 0, 2, 80, 0}));

    // A chunk with no header in front of it yields nothing.
    assertNull(AedNotifyCallback.assemble(manager, Arrays.copyOfRange(text, 100, 120)));
    assertNull(AedNotifyCallback.assemble(manager, Arrays.copyOf(text, 100)));
    // A new header starts over: the frame cut off above is dropped.
    assertNull(AedNotifyCallback.assemble(manager, Arrays.copyOf(number, 10)));
    // The tail completes the length the header announced, so the whole frame comes back byte for
    // byte.
    byte[] whole = AedNotifyCallback.assemble(manager, Arrays.copyOfRange(number, 10, number.length));
    assertArrayEquals(number, whole);
    AedManager.handleData(manager, AedNotifyCallback.decrypt(whole));
    // The text frame arrives in 100-byte chunks; only the chunk that reaches the announced length
    // returns the frame.
    for (int from = 0; from < text.length; from += 100) {
      whole = AedNotifyCallback.assemble(manager, Arrays.copyOfRange(text, from, Math.min(text.length, from + 100)));
      assertEquals(from + 100 >= text.length, whole != null);
    }
    AedManager.handleData(manager, AedNotifyCallback.decrypt(whole));
    // An op 0x81 frame with an empty body goes to handleData without decryption and reports the
    // handshake.
    AedManager.handleData(manager, frame(0x81, new byte[0]));

    // There are three callbacks, in order: integer params from op 0x85, the string param from op
    // 0x84, then the handshake; the cut-off text frame produced none.
    assertEquals(3, read.size());
    List<AedParamData> ints = (List<AedParamData>) read.get(0)[1];
    assertEquals(272, ints.get(0).key);
    assertEquals(515, ints.get(0).value);
    assertEquals(30, ints.get(1).key);
    assertEquals(80, ints.get(1).value);
    AedParamData s = ((List<AedParamData>) read.get(1)[1]).get(0);
    assertEquals(272, s.key);
    assertEquals(250, s.len);
    assertTrue(s.strValue.startsWith("中文aaa"));
    assertEquals("aedHandshakeSuccess", read.get(2)[0]);
  }

  @Test
  public void writtenFramesCarryTheHighLengthByteAndAChecksumTheDeviceAccepts() {
    FakeBleDevice aed = DeviceTestSupport.aedNearby("M650A24100001");
    DeviceTestSupport.openAedDashboard("13800000301", aed);
    // The handshake written first is op 1 with no body: length 6, high byte 0, and a last byte of
    // 7, which is 6 + 0 + 1.
    assertArrayEquals(new byte[] {(byte) 0xAA, 0x55, 6, 0, 1, 7}, aed.frames.get(0));
    List<AedParamData> params = new ArrayList<>();
    // Sixty two-byte parameters, keys 300 to 359, each with value 1000 + key, make one frame
    // longer than 255 bytes.
    for (int key = 300; key < 360; key++) {
      AedParamData p = new AedParamData();
      p.key = key;
      p.len = 2;
      p.value = 1000 + key;
      params.add(p);
    }
    AEDController.getInstance().getAedManager().sendIntegerAedParams(params);
    JobTestSupport.idle(1000);
    byte[] sent = aed.frames.get(aed.frames.size() - 1);
    assertEquals(0x07, sent[4]);
    // The two length bytes, read little-endian, must equal the full frame size, which needs the
    // high byte.
    assertEquals(sent.length, (sent[2] & 0xFF) | (sent[3] & 0xFF) << 8);
    assertTrue(sent.length > 255);
    // The fake device stored both the first and the last value, so it parsed the whole frame.
    assertEquals(1359, (int) aed.ints.get(359));
    assertEquals(1300, (int) aed.ints.get(300));
  }

  /**
   * Builds a frame whose length counts header, body and last byte (body + 6); the last byte is
   * left 0.
   */
  static byte[] frame(int op, byte[] body) {
    byte[] f = concat(new byte[] {(byte) 0xAA, 0x55, (byte) (body.length + 6), (byte) ((body.length + 6) >> 8), (byte) op}, body);
    return concat(f, new byte[] {0});
  }

  static byte[] concat(byte[] a, byte[] b) {
    byte[] all = Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, all, a.length, b.length);
    return all;
  }
}
