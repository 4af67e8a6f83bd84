/*
 * Maps ints 0..255 to and from Java's signed byte.
 */
package Communication;

public class ConvertisseurOctet {
    public byte IntToByte(int valeur) {
        if (valeur < 0) {
            return 0;
        } else if (valeur >= 0 && valeur <= 127) {
            return (byte) valeur;
        } else {
            // Keeps the low 8 bits, so 200 becomes -56.
            return (byte) (valeur & 255);
        }
    }

    public int ByteToInt(byte valeur) {
        if (valeur >= 0 && valeur <= 127) {
            return valeur;
        } else if (valeur < 0) {
            // -56 + 256 gives back 200.
            return valeur + 256;
        } else {
            return 0;
        }
    }
}
