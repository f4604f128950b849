/*
 * Sends the settings screen's test email to a GreenMail SMTP server on this machine, with
 * authentication turned off. sendTestEmail points the mail settings at a port through system
 * properties, opens the settings screen with Finish Test, enters two comma-separated addresses and
 * clicks Send Test Email. It returns the messages of the dialogs that appear. One test checks
 * delivery, and the other points at a port with nothing listening and checks the failure message.
 */
package professor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/** The test email sent from the settings screen, to an SMTP server on this machine. */
class EmailTest {

    /**
     * dynamicPort picks a free port when the server starts, so the port is read from the server
     * after start.
     */
    private final GreenMail server = new GreenMail(ServerSetupTest.SMTP.dynamicPort())
            .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());

    @AfterEach
    void close() throws Exception {
        server.stop();
        // Cleared so that the host and port do not carry over into later tests in the same JVM.
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
        Gui.disposeAll();
    }

    private static List<String> sendTestEmail(int port) throws Exception {
        // Set before Main is built and before sending; the send is expected to take its host and
        // port from these properties.
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", Integer.toString(port));
        Main main = Gui.get(Main::new);
        Gui.run(() -> Gui.click(main, "Finish Test"));
        frmFinish finish = Gui.window(frmFinish.class);
        return Gui.answering(() -> {
            finish.txtEmail.setText("teacher@school.example, office@school.example");
            Gui.click(finish, "Send Test Email");
        });
    }

    @Test
    void sendTestEmailDeliversToEachAddress() throws Exception {
        server.start();
        List<String> said = sendTestEmail(server.getSmtp().getPort());
        assertEquals(List.of("Message was sent to your account!"), said);
        MimeMessage[] received = server.getReceivedMessages();
        // One message arrives for each of the two addresses, and each copy names both addresses in
        // TO.
        assertEquals(2, received.length);
        assertEquals("Test-2-U Test Email", received[0].getSubject());
        assertEquals("[teacher@school.example, office@school.example]",
                Arrays.toString(received[0].getRecipients(Message.RecipientType.TO)));
    }

    @Test
    void sendTestEmailTellsWhenNoServerAnswers() throws Exception {
        int closedPort;
        // The socket is closed once its port number is read, so nothing is expected to listen on
        // that port when the email is sent.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        List<String> said = sendTestEmail(closedPort);
        assertEquals(1, said.size());
        // Only the start of the message is checked, since the rest depends on the connection
        // error.
        assertTrue(said.get(0).startsWith("Message was not sent to your account!"), said.get(0));
    }
}
