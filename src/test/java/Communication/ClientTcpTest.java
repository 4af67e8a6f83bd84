/*
 * Tests ClientTcp against a real loopback ServerSocket. One test runs a full connect, send,
 * receive and disconnect exchange with a peer thread; the other checks that connecting to a closed
 * port fails. The peer reads the whole frame before it replies, so the client must send before it
 * reads.
 */
package Communication;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class ClientTcpTest {
    private ServerSocket ouvrirServeur() throws IOException {
        // Port 0 lets the system pick a free port, and loopback keeps the listener local.
        return new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    }

    /**
     * The timeout stops the test if the peer or the read loop blocks forever.
     */
    @Test(timeout = 10000)
    public void echangeUneTrameAvecLeServeur() throws Exception {
        byte[] trame = {1, 2, -56, 44};
        byte[] reponse = {9, 8, 7, 6, 5};
        byte[] recue = new byte[trame.length];
        try (ServerSocket serveur = ouvrirServeur()) {
            Thread pair = new Thread(() -> {
                try (Socket s = serveur.accept()) {
                    // readFully blocks until all four frame bytes have arrived.
                    new DataInputStream(s.getInputStream()).readFully(recue);
                    s.getOutputStream().write(reponse);
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
            });
            pair.start();
            ClientTcp client = new ClientTcp();
            assertTrue(client.se_connecter("127.0.0.1", serveur.getLocalPort()));
            assertTrue(client.getestConnecté());
            assertTrue(client.envoyer_octets(trame));
            ByteArrayOutputStream lu = new ByteArrayOutputStream();
            // The reply may arrive over several reads, so chunks are appended until all five bytes
            // are in.
            while (lu.size() < reponse.length) {
                assertTrue(client.recevoir_octets());
                lu.write(client.getTrame_reponse());
            }
            assertArrayEquals(reponse, lu.toByteArray());
            // Joining before checking recue makes the peer's writes to it visible here.
            pair.join();
            assertArrayEquals(trame, recue);
            byte[] derniere = client.getTrame_reponse();
            // Once the peer has closed, a read fails and leaves the previous reply array in place.
            assertFalse(client.recevoir_octets());
            assertSame(derniere, client.getTrame_reponse());
            assertTrue(client.se_deconnecter());
            assertFalse(client.getestConnecté());
        }
    }

    @Test
    public void echoueQuandRienNEcoute() throws Exception {
        int port;
        try (ServerSocket serveur = ouvrirServeur()) {
            port = serveur.getLocalPort();
        }
        ClientTcp client = new ClientTcp();
        assertFalse(client.se_connecter("127.0.0.1", port));
        assertFalse(client.getestConnecté());
    }
}
