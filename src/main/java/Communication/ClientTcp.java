/*
 * Sends raw byte frames over a TCP socket and reads the replies. se_connecter must succeed before
 * any other call, because sending, receiving and closing use the socket and streams it sets up.
 * Failures come back as false rather than exceptions. The last reply stays in a field that
 * getTrame_reponse returns, and each successful receive replaces it.
 */
package Communication;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class ClientTcp {
    private Socket soc;
    private OutputStream out;
    private DataOutputStream dos;
    private InputStream in;
    private DataInputStream dis;
    /**
     * Becomes true only after every stream has opened, and false after a failed connect or a
     * successful close.
     */
    private boolean estConnecté = false;
    private byte[] trame_reponse;
    
    public boolean se_connecter(String IP, int port) {
        try {
            soc = new Socket(IP, port);
            out = soc.getOutputStream();
            dos = new DataOutputStream(out);
            in = soc.getInputStream();
            dis = new DataInputStream(in);
            
        }
        catch (UnknownHostException ex) {
            estConnecté = false;
            return false;
        } catch (IOException ex) {
            estConnecté = false;
            return false;
        }
        
        estConnecté = true;
        return true;
    }
    
    public boolean envoyer_octets(byte[] trame) {
        try {
            dos.write(trame, 0, trame.length);
        } catch (IOException ex) {
            return false;
        }
        return true;
    }
    
    public boolean recevoir_octets() {
        // A single read takes at most 200 bytes, so a longer reply, or one that arrives in pieces,
        // needs several calls.
        byte[] temp = new byte[200];
        try {
            int l = dis.read(temp);
            // fin de flux : le serveur a fermé la connexion
            if (l < 0) {
                // On end of stream, trame_reponse keeps the previous reply.
                return false;
            }
            // The reply is trimmed to the count actually read, so a 12-byte reply gives a
            // 12-element array.
            trame_reponse = new byte[l];
            System.arraycopy(temp, 0, trame_reponse, 0, l);
        } catch (IOException ex) {
            return false;
        }
        return true;
    }
    
    public byte[] getTrame_reponse() {
        return trame_reponse;
    }
    
    public boolean se_deconnecter() {
        try {
            soc.close();
            estConnecté = false;
        } 
        catch (IOException ex) {
            return false;
        }
        return true;
    }
    
    public boolean getestConnecté() {
        return estConnecté;
    }
}
