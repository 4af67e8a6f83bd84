/*
 * Turns command-line integers into a byte frame, sends it over one ClientTcp connection, then
 * prints the reply bytes as unsigned integers separated by spaces. Arguments are host, port, then
 * the values.
 */
package exemple;

import Communication.ClientTcp;
import Communication.ConvertisseurOctet;
import java.util.StringJoiner;

/**
 * Envoie une trame a un serveur TCP et affiche sa reponse.
 * java -cp target/classes exemple/Exemple.java HOTE PORT VALEUR...
 */
public class Exemple {
    public static void main(String[] args) {
        ConvertisseurOctet convertisseur = new ConvertisseurOctet();
        // The first two arguments are host and port, so "h 80 1 2" gives a two-byte frame; fewer
        // than two arguments make the size negative and throw.
        byte[] trame = new byte[args.length - 2];
        for (int i = 0; i < trame.length; i++) {
            // IntToByte turns negatives into 0 and keeps the low eight bits, as the tests check.
            trame[i] = convertisseur.IntToByte(Integer.parseInt(args[i + 2]));
        }
        ClientTcp client = new ClientTcp();
        if (!client.se_connecter(args[0], Integer.parseInt(args[1]))) {
            System.out.println("Connexion impossible a " + args[0] + ":" + args[1]);
            System.exit(1);
        }
        client.envoyer_octets(trame);
        if (client.recevoir_octets()) {
            StringJoiner ligne = new StringJoiner(" ");
            for (byte octet : client.getTrame_reponse()) {
                // ByteToInt reads the byte as unsigned, so -56 prints as 200.
                ligne.add(String.valueOf(convertisseur.ByteToInt(octet)));
            }
            System.out.println(ligne);
        } else {
            System.out.println("Pas de reponse");
        }
        client.se_deconnecter();
    }
}
