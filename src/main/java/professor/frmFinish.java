/*
 * Edits a test's settings outside the editor. getProps copies Main's public setting fields into
 * the controls, and Back to Editing copies every control into the same fields, shows the editor
 * and the table again and disposes this window. main and frmtable are public and must both be set
 * before getProps or Back to Editing runs, because both read through them. initComponents builds
 * the two-column layout row by row through addRow.
 */
package professor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.MessagingException;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Settings screen shown by "Finish Test". getProps fills it from main's settings; "Back to
 * Editing" writes them back and shows the editor and the table again, which were only hidden.
 */
public class frmFinish extends JFrame {
    public Main main;
    public frmTable frmtable;

    public frmFinish() {
        initComponents();
        // The icon is looked up next to this class in its own package on the classpath.
        setIconImage(new ImageIcon(this.getClass().getResource("doc.png")).getImage());
        setTitle("Test Settings");
        // Runs after pack in initComponents, so the window is centred at its final size.
        setLocationRelativeTo(null);
    }

    /**
     * Shows main's settings in the controls. main must be set first.
     */
    public void getProps() {
        txtTeacher.setText(main.teacherName);
        txtClass.setText(main.className);
        txtTestName.setText(main.testName);
        chkPass.setSelected(main.usePass);
        txtPass.setText(main.teacherPass);
        chkEmail.setSelected(main.hasEmail);
        txtEmail.setText(main.emailAdd);
        chkTimed.setSelected(main.isTimed);
        txtTime.setText(main.timeLimit);
        chkPause.setSelected(main.isPause);
        chkAdminPause.setSelected(main.isAdminPause);
        chkPrint.setSelected(main.isPrint);
        chkFull.setSelected(main.isFullScreen);
        chkVocab.setSelected(main.hasVocab);
        txtVocab.setText(main.vocab);
        txtInfo.setText(main.testInfo);
    }

    private void btnBackActionPerformed(ActionEvent evt) {
        main.teacherName = txtTeacher.getText();
        main.className = txtClass.getText();
        main.testName = txtTestName.getText();
        main.usePass = chkPass.isSelected();
        // getPassword returns a char array; it is made into a String because main keeps the
        // password as a String.
        main.teacherPass = new String(txtPass.getPassword());
        main.hasEmail = chkEmail.isSelected();
        main.emailAdd = txtEmail.getText();
        main.isTimed = chkTimed.isSelected();
        main.timeLimit = txtTime.getText();
        main.isPause = chkPause.isSelected();
        main.isAdminPause = chkAdminPause.isSelected();
        main.isPrint = chkPrint.isSelected();
        main.isFullScreen = chkFull.isSelected();
        main.hasVocab = chkVocab.isSelected();
        main.vocab = txtVocab.getText();
        main.testInfo = txtInfo.getText();
        // The editor and table were only hidden, so showing them again brings back the questions
        // as they were.
        frmtable.setVisible(true);
        main.setVisible(true);
        dispose();
    }

    private void btnEmailActionPerformed(ActionEvent evt) {
        // A MessagingException from main.email is only logged, and this handler shows the user
        // nothing about it.
        try {
            // A comma-separated list sends to each address.
            main.email(txtEmail.getText());
        } catch (MessagingException ex) {
            Logger.getLogger(frmFinish.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void initComponents() {
        txtTeacher = new JTextField(30);
        txtClass = new JTextField(30);
        txtTestName = new JTextField(30);
        chkPass = new JCheckBox("Password protected:");
        txtPass = new JPasswordField(30);
        chkEmail = new JCheckBox("Email results to:");
        txtEmail = new JTextField(30);
        btnEmail = new JButton("Send Test Email");
        btnEmail.setToolTipText("Send a test email to the address(es), separated by commas");
        chkTimed = new JCheckBox("Timed, minutes:");
        txtTime = new JTextField(30);
        chkPause = new JCheckBox("Can pause");
        chkAdminPause = new JCheckBox("Pausing needs the password");
        chkPrint = new JCheckBox("Can print");
        chkFull = new JCheckBox("Full screen");
        chkVocab = new JCheckBox("Vocabulary:");
        txtVocab = new JTextArea(4, 30);
        txtVocab.setToolTipText("One entry per line");
        txtInfo = new JTextArea(4, 30);
        txtInfo.setLineWrap(true);
        txtInfo.setWrapStyleWord(true);
        btnBack = new JButton("Back to Editing");

        // Closing this window with its close box ends the whole program; only Back to Editing
        // returns to the editor.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        btnEmail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEmailActionPerformed(evt);
            }
        });
        btnBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBackActionPerformed(evt);
            }
        });

        // Two columns: a label or check box on the left, its fields on the right.
        layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // labels and fields are the two horizontal columns, and rows is the vertical stack; all
        // three must exist before the first addRow call, which adds to them.
        labels = layout.createParallelGroup(Alignment.LEADING);
        fields = layout.createParallelGroup(Alignment.LEADING);
        rows = layout.createSequentialGroup();
        addRow(new JLabel("Teacher name:"), txtTeacher);
        addRow(new JLabel("Class name:"), txtClass);
        addRow(new JLabel("Test name:"), txtTestName);
        addRow(chkPass, txtPass);
        addRow(chkEmail, txtEmail, btnEmail);
        addRow(chkTimed, txtTime);
        addRow(chkPause, chkAdminPause);
        addRow(chkPrint, chkFull);
        addRow(chkVocab, new JScrollPane(txtVocab));
        addRow(new JLabel("Test info:"), new JScrollPane(txtInfo));
        // An empty label fills the left column, so the button lines up under the fields.
        addRow(new JLabel(), btnBack);
        // GroupLayout needs every component in both a horizontal and a vertical group; addRow put
        // each one in a column and in its row, so these two groups cover them all.
        layout.setHorizontalGroup(layout.createSequentialGroup().addGroup(labels).addGroup(fields));
        layout.setVerticalGroup(rows);
        pack();
    }

    /**
     * Puts left in the label column, lays the right components side by side as one sequential
     * group in the field column, and adds left and all of right to one centre-aligned group that
     * becomes the next row down. For the email row, that gives the check box, then the text field
     * and the button in one line.
     */
    private void addRow(JComponent left, JComponent... right) {
        labels.addComponent(left);
        GroupLayout.SequentialGroup across = layout.createSequentialGroup();
        GroupLayout.ParallelGroup line = layout.createParallelGroup(Alignment.CENTER).addComponent(left);
        for (JComponent field : right) {
            across.addComponent(field);
            line.addComponent(field);
        }
        fields.addGroup(across);
        rows.addGroup(line);
    }

    private GroupLayout layout;
    private GroupLayout.ParallelGroup labels, fields;
    private GroupLayout.SequentialGroup rows;
    /**
     * Package-private so that tests in the same package can fill and read the controls directly.
     */
    JTextField txtTeacher, txtClass, txtTestName, txtEmail, txtTime;
    JPasswordField txtPass;
    JCheckBox chkPass, chkEmail, chkTimed, chkPause, chkAdminPause, chkPrint, chkFull, chkVocab;
    JTextArea txtVocab, txtInfo;
    JButton btnEmail, btnBack;
}
