/*
 * Checks both conversion directions of ConvertisseurOctet on fixed values.
 */
package Communication;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertisseurOctetTest {
    private final ConvertisseurOctet convertisseur = new ConvertisseurOctet();

    @Test
    public void intToByteBorneEtGardeLesHuitBitsBas() {
        assertEquals(0, convertisseur.IntToByte(-5));
        assertEquals(5, convertisseur.IntToByte(5));
        // 200 is 0xC8, which reads as -56 in a signed byte; 300 is 0x12C, whose low byte 0x2C is
        // 44.
        assertEquals(-56, convertisseur.IntToByte(200));
        assertEquals(44, convertisseur.IntToByte(300));
    }

    @Test
    public void byteToIntLitLOctetSansSigne() {
        assertEquals(200, convertisseur.ByteToInt((byte) -56));
        assertEquals(5, convertisseur.ByteToInt((byte) 5));
    }
}
