/*
 * Runs the teacher-side editor in which questions are entered, browsed, inserted, deleted and
 * saved, and saved .tst files are opened again. Each question is a nine-string record: number,
 * type code 1 to 4, question text, four answer choices, correct answer and points. These records
 * live in the table window frmtable, where realTable and realModel hold full records and mainModel
 * holds a five-column summary. The shared field questnum marks the 1-based position being edited,
 * and one past the last row means a new question; the Previous, Next, Save Question and Delete
 * handlers move it and refill the form through arrayIn and setQuestion. openFile decrypts a file
 * into the settings fields and tableData, then buildTable copies tableData into the table, after a
 * password check when the file asks for one.
 */
package professor;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;
import com.sun.mail.smtp.SMTPAddressFailedException;
import com.sun.mail.smtp.SMTPAddressSucceededException;
import com.sun.mail.smtp.SMTPSendFailedException;
import com.sun.mail.smtp.SMTPTransport;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.AbstractList;
import java.util.Date;
import java.util.ListIterator;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * This is the main class.  Compiling it requires the JavaMail API jars.
 */
public class Main extends JFrame implements ActionListener{

    //Main System recognition strings and ints
    public int questType = 0;
    /**
     * 1-based position being edited, from 1 up to one past the last table row; that last value
     * stands for a new, unsaved question. questType above holds the type code 0 to 4, which
     * matches the index of cmbType, where 0 means no type chosen.
     */
    public int questnum = 1;
    
    //Stored Input Variables and Strings
    public String teacherPass = "";
    /**
     * These settings strings are filled by openFile and read by getInfo. A file value stored as
     * the marker t2unull loads as an empty string through loadProp.
     */
    public String testInfo = "";
    public String teacherName = "";
    public String emailAdd = "";
    public String vocab = "";
    public String timeLimit = "";
    public String isFirst = "";
    public String isSec = "";
    public String isThird = "";
    public String isFour = "";
    public String className = "";
    public String testName = "";
    /**
     * A record is appended here only when Save Question adds a new question past the last row.
     * Inserted questions and questions read from a file are not added.
     */
    public AbstractList questList = new Vector();
    
    //Declare the CardLayout
    public CardLayout card;
    
    //Main input Panels
    static pnlBlank blank;
    /**
     * Static, so one set of panels is shared by the class; the constructor creates them and
     * registers each in pnlMain under the card name that getPanel and setQuestion pass to
     * card.show.
     */
    static pnlTrueFalse truefalse;
    static pnlMulti multi;
    static pnlFill fill;
    static pnlShort shorty;
    
    //Main Display Table
    static frmTable frmtable;
    
    //Booleans
    public boolean isInsert = false;
    /**
     * isInsert is set by Insert Question and cleared only by the next Save Question that passes
     * validation. The remaining flags are test settings read from a file and reported by getInfo.
     */
    public boolean isPause = false;
    public boolean isAdminPause = false;
    public boolean isTimed = false;
    public boolean hasVocab = false;
    public boolean isPrint = false;
    public boolean isFullScreen = false;
    public boolean usePass = false;
    public boolean hasEmail = false;
    
    //Default Window look and Feel
    static LookAndFeel defaultLAF = new WindowsLookAndFeel();

    //The File in which the test will be saved and opened.
    public File testFile;
    /**
     * Constructor for collecting and setting information for use in the program
     * Also defines items in the tables and display what is needed
     */
    public Main() {
        //Initialize the components of the GUI
        initComponents();
        
        //Set's the Icon of the Program
        ImageIcon newIcon = new ImageIcon(this.getClass().getResource("doc.png"));
        // newIcon was loaded with a relative resource name, which Class.getResource resolves
        // inside the professor package rather than under the pictures folder.
        Image newImage = newIcon.getImage();
        setIconImage(newImage);
        
        //Centers the JFrame on the screen
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // The size here is the one pack set at the end of initComponents, so this must run after
        // it. Example: a 1920x1080 screen and a 700x600 frame give X = 960-350 = 610 and Y =
        // 540-300 = 240.
        int thisWidth = getWidth();
        int thisHeight = getHeight();
        int X = screen.width/2-thisWidth/2;
        int Y = screen.height/2-thisHeight/2;
        setBounds(X, Y, thisWidth, thisHeight);
        
        //Set's the look and feel for the program
        setLookAndFeel(defaultLAF);
        
        //Add the listener to the combo box
        UserListListener actionListener = new UserListListener();
        // The listener gets this frame before it is registered, so its first item event already
        // has a frame to work with.
        actionListener.main = this;
        cmbType.addItemListener(actionListener);
        
        //Enables or Disables Features of the GUI
        txtQuestion.setEnabled(false);
        // The question area stays disabled until openFile enables it after loading a file.
        btnSaveQues.setEnabled(false);
        
        //Initialize the CardLayout for use of the main panel
        card = new CardLayout();
        // Replaces the CardLayout set in initComponents with one kept in the card field, because
        // the handlers need that same instance to call card.show on pnlMain.
        pnlMain.setLayout(card);
        
        //add all of the input panels to the GUI
        multi = new pnlMulti();
        // The second argument of each add is the card name; getPanel, setQuestion and btnNext
        // switch cards by these exact strings.
        pnlMain.add(multi, "multi");
        fill = new pnlFill();
        pnlMain.add(fill, "fill");
        shorty = new pnlShort();
        pnlMain.add(shorty, "shorty");
        truefalse = new pnlTrueFalse();
        pnlMain.add(truefalse, "truefalse");
        blank = new pnlBlank();
        pnlMain.add(blank, "blank");
        // The empty panel stays in view until a question type is shown or a question is loaded.
        card.show(pnlMain, "blank");
        
        //Inialize the Table of Contents Frame
        frmtable = new frmTable();
        // The table window is shown alongside this frame and receives a reference back to it.
        frmtable.setVisible(true);
        frmtable.main = this;
    }
    /**
     * This method shows the appropriate input panel depending on what is needed
     * @param which the number of the panel to be shown
     */
    public void getPanel(int which) {
        // Codes follow the cmbType indices: 1 multi, 2 truefalse, 3 fill, 4 shorty. Any other
        // value, 0 included, leaves the current card in view.
        if(which == 1) {
            card.show(pnlMain, "multi");
        } else if (which == 2) {
            card.show(pnlMain, "truefalse");
        } else if (which == 4) {
            card.show(pnlMain, "shorty");
        } else if (which == 3) {
            card.show(pnlMain, "fill");
        }
    }
    
    
    /**
     * Creates the components of the GUI and lays them out.
     */
    private void initComponents() {

        btnPrev = new JButton();
        btnNext = new JButton();
        btnClose = new JButton();
        btnFinish = new JButton();
        jScrollPane7 = new JScrollPane();
        txtQuestion = new JTextArea();
        cmbType = new JComboBox<>();
        btnSaveQues = new JButton();
        jLabel1 = new JLabel();
        pnlMain = new JPanel();
        btnDelete = new JButton();
        lblQuesNum = new JLabel();
        btnInsert = new JButton();
        btnOpen = new JButton();
        btnSave = new JButton();
        btnInfo = new JButton();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        btnNew = new JButton();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();

        // Closing the window ends the whole JVM, the table window included.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Test-2-U (Professor)");

        btnPrev.setText("Previous");
        btnPrev.setToolTipText("GoTo previous Question");
        btnPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrevActionPerformed(evt);
            }
        });

        btnNext.setText("Next");
        btnNext.setToolTipText("Go to next Question");
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNextActionPerformed(evt);
            }
        });

        btnClose.setText("Close");
        btnClose.setToolTipText("Close This session");
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCloseActionPerformed(evt);
            }
        });

        btnFinish.setText("Finish Test");
        btnFinish.setToolTipText("Finish editing test and go \nto settings screen");
        btnFinish.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnFinishActionPerformed(evt);
            }
        });

        txtQuestion.setColumns(20);
        txtQuestion.setLineWrap(true);
        txtQuestion.setRows(5);
        txtQuestion.setToolTipText("Enter in the Question Here");
        txtQuestion.setWrapStyleWord(true);
        jScrollPane7.setViewportView(txtQuestion);

        // Index 0 is a placeholder. Indices 1 to 4 line up with the type codes stored in column 1
        // of each record and with getPanel.
        cmbType.setModel(new DefaultComboBoxModel<>(new String[] { "Select a Question Type", "Multiple Choice", "True False", "Fill in the Blank", "Short Answer" }));
        cmbType.setToolTipText("Select a Type of Question");

        btnSaveQues.setText("Save Question");
        btnSaveQues.setToolTipText("Save/Enter in current Question");
        btnSaveQues.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveQuesActionPerformed(evt);
            }
        });

        jLabel1.setText("Enter in a Question");

        pnlMain.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        // Minimum, maximum and preferred sizes are all 599x261, so the layout keeps the input
        // panel at that size.
        pnlMain.setMaximumSize(new Dimension(599, 261));
        pnlMain.setMinimumSize(new Dimension(599, 261));
        pnlMain.setPreferredSize(new Dimension(599, 261));
        // This CardLayout is replaced in the constructor by the instance stored in card.
        pnlMain.setLayout(new CardLayout());

        btnDelete.setText("Delete Question");
        btnDelete.setToolTipText("Delete current Question");
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        lblQuesNum.setFont(new Font("Tahoma", Font.BOLD, 14));
        lblQuesNum.setHorizontalAlignment(SwingConstants.RIGHT);
        lblQuesNum.setText("Question: 1");
        lblQuesNum.setHorizontalTextPosition(SwingConstants.RIGHT);

        btnInsert.setText("Insert Question");
        btnInsert.setToolTipText("INsert Question at Current location");
        btnInsert.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnInsertActionPerformed(evt);
            }
        });

        btnOpen.setIcon(new ImageIcon(getClass().getResource("/professor/pictures/folder.png")));
        btnOpen.setToolTipText("Open Saved Test");
        btnOpen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOpenActionPerformed(evt);
            }
        });

        btnSave.setIcon(new ImageIcon(getClass().getResource("/professor/pictures/Ekisho Deep Ocean HD1.png")));
        btnSave.setToolTipText("Save Current Test");
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        btnInfo.setIcon(new ImageIcon(getClass().getResource("/professor/pictures/info.png")));
        btnInfo.setToolTipText("Get Info about current test");
        btnInfo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnInfoActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Save");

        jLabel3.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("Open");

        jLabel4.setIcon(new ImageIcon(getClass().getResource("/professor/pictures/doc.png")));

        btnNew.setIcon(new ImageIcon(getClass().getResource("/professor/pictures/new doc.png")));
        btnNew.setToolTipText("Create new Test");
        btnNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });

        jLabel5.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("New");

        jLabel6.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("Test Info");

        // The horizontal group places the file buttons and their labels in a top row, then the
        // type box, the question area, pnlMain and the button rows in a column beneath.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(cmbType, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(27, 27, 27)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGap(13, 13, 13)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel1)
                                                .addGap(33, 33, 33)
                                                .addComponent(lblQuesNum, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(btnClose, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                                                .addGap(75, 75, 75)
                                                .addComponent(btnPrev)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 105, Short.MAX_VALUE)
                                                .addComponent(btnNext, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                                                .addGap(43, 43, 43))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel4)
                                                .addGap(42, 42, 42)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                    .addComponent(jLabel5, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(btnNew, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)))))
                                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addComponent(btnInsert)
                                        .addGap(33, 33, 33)
                                        .addComponent(btnDelete)
                                        .addGap(30, 30, 30)))
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(btnSaveQues, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnFinish, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(btnInfo, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                                        .addGap(19, 19, 19))))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(27, 27, 27)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jScrollPane7, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
                                    .addComponent(pnlMain, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))))
                .addGap(46, 46, 46))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(274, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jLabel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btnSave, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 46, Short.MAX_VALUE))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btnOpen, GroupLayout.PREFERRED_SIZE, 46, Short.MAX_VALUE))
                    .addGap(315, 315, 315))
        );
        // The vertical group stacks, top to bottom: the icon row, the type box, the question label
        // with the number, the 50-pixel question area, pnlMain, the edit buttons, then the
        // navigation buttons.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(btnOpen, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(btnSave, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(jLabel2)
                                            .addComponent(jLabel3)))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(btnInfo, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel6)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 74, Short.MAX_VALUE)
                                .addComponent(cmbType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(lblQuesNum)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btnNew, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel5)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane7, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(19, 19, 19)
                .addComponent(pnlMain, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSaveQues)
                    .addComponent(btnDelete)
                    .addComponent(btnInsert))
                .addGap(41, 41, 41)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnFinish)
                    .addComponent(btnClose)
                    .addComponent(btnNext)
                    .addComponent(btnPrev))
                .addGap(24, 24, 24))
        );

        // pack sets the window to the preferred size of this layout; the constructor then centers
        // the frame using that size.
        pack();
    }
    /**
     * Sets the question number in the GUI
     */
    public void setQuestionNum() {
        // Only reads questnum, so callers change questnum first and then call this.
        lblQuesNum.setText("Question: "+Integer.toString(questnum));
    }
    /**
     * Shows a message to display a warning to the User
     * @param message the message to display in the popup window
     */
    
    public void showMessage(String message) {
        // The dialog is modal, so the calling handler waits until the user dismisses it.
        JOptionPane.showMessageDialog(this, message, "Attention", JOptionPane.INFORMATION_MESSAGE);
    }
    /**
     * Goes to the next question in the System
     * @param evt Event needed to call the action
     */
    
    private void btnNextActionPerformed(ActionEvent evt) {
        
        // The row count comes from tblTest while the data comes from realTable, so both must hold
        // the same rows in the same order.
        int totalRow = frmtable.tblTest.getRowCount();
        btnPrev.setEnabled(true);
        
        // Moving from question n to n+1 loads 0-based row n. Example with 3 rows: at questnum 2,
        // row 2 (question 3) is loaded and questnum becomes 3. At questnum 3, the form is cleared
        // and the empty card is shown, and questnum becomes 4, the new-question slot. At questnum
        // 4 nothing happens.
        if (questnum <= totalRow) {
            setQuestionNum();
            if(questnum == totalRow) {
                clear();
                card.show(pnlMain, "blank");
            } else {
                // questnum, read before the increment, is used as a 0-based row index, so it
                // addresses the question after the one currently shown.
                String questType1 = (String) frmtable.realTable.getValueAt(questnum, 1);
                questType = Integer.parseInt(questType1);
                cmbType.setSelectedIndex(questType);
                String question = (String) frmtable.realTable.getValueAt(questnum, 2);
                String ansA = (String) frmtable.realTable.getValueAt(questnum, 3);
                String ansB = (String) frmtable.realTable.getValueAt(questnum, 4);
                String ansC = (String) frmtable.realTable.getValueAt(questnum, 5);
                String ansD = (String) frmtable.realTable.getValueAt(questnum, 6);
                String answer = (String) frmtable.realTable.getValueAt(questnum, 7);
                String points = (String) frmtable.realTable.getValueAt(questnum, 8);
                // Record layout: 0 number, 1 type, 2 question, 3 to 6 choices A to D, 7 answer, 8
                // points. Element 0 still holds the old number, but setQuestion does not read it.
                String[] arrayNow = {Integer.toString(questnum), questType1, question, ansA, ansB, ansC, ansD, answer, points};

                setQuestion(arrayNow);
            }
            // The label is set once more after the increment so it shows the position just moved
            // to.
            questnum++;
            setQuestionNum();
        }
    }
    /**
     * Takes the information from real table and returns a String[] from it
     * @return the data of the current question, or null if there is no such row
     */
    
    public String[] arrayIn() {
        // The row index is questnum-1 because questnum is 1-based. Example: questnum 1 reads row
        // 0. With 2 rows, questnum 3 is past the end, so the method returns null.
        String[] arrayNow = null;
        // It returns null for the new-question slot past the last row. It also sets questType and
        // cmbType as a side effect.
        if (questnum <= frmtable.mainModel.getRowCount()) {
            String questType1 = (String) frmtable.realTable.getValueAt(questnum - 1, 1);
            questType = Integer.parseInt(questType1);
            cmbType.setSelectedIndex(questType);
            String question = (String) frmtable.realTable.getValueAt(questnum - 1, 2);
            String ansA = (String) frmtable.realTable.getValueAt(questnum - 1, 3);
            String ansB = (String) frmtable.realTable.getValueAt(questnum - 1, 4);
            String ansC = (String) frmtable.realTable.getValueAt(questnum - 1, 5);
            String ansD = (String) frmtable.realTable.getValueAt(questnum - 1, 6);
            String answer = (String) frmtable.realTable.getValueAt(questnum - 1, 7);
            String points = (String) frmtable.realTable.getValueAt(questnum - 1, 8);
            arrayNow = new String[] {Integer.toString(questnum), questType1, question, ansA, ansB, ansC, ansD, answer, points};
        }
        return arrayNow;
    }
    
    private void btnPrevActionPerformed(ActionEvent evt) {
        // At question 1 the button does nothing. Otherwise questnum is lowered first, so row
        // questnum-1 is the question now being moved to.
        if (questnum > 1) {
            questnum--;
            setQuestionNum();
            String questType1 = (String) frmtable.realTable.getValueAt(questnum-1, 1);
            questType = Integer.parseInt(questType1);
            cmbType.setSelectedIndex(questType);
            String question = (String) frmtable.realTable.getValueAt(questnum-1, 2);
            String ansA = (String) frmtable.realTable.getValueAt(questnum-1, 3);
            String ansB = (String) frmtable.realTable.getValueAt(questnum-1, 4);
            String ansC = (String) frmtable.realTable.getValueAt(questnum-1, 5);
            String ansD = (String) frmtable.realTable.getValueAt(questnum-1, 6);
            String answer = (String) frmtable.realTable.getValueAt(questnum-1, 7);
            String points = (String) frmtable.realTable.getValueAt(questnum-1, 8);
            String[] arrayNow = {Integer.toString(questnum), questType1, question, ansA, ansB, ansC, ansD, answer, points};
            setQuestion(arrayNow);
            // Previous is disabled once the first question is reached. btnNext enables it again.
            if(questnum==1) {
                btnPrev.setEnabled(false);
            } else {
                btnPrev.setEnabled(true);
            }
        }
    }
    /**
     * Displays the questions in the main Panels to the User Enabling them to edit it.
     * @param otherarray the String array of the information to be used
     */
    
    public void setQuestion(String[] otherarray) {
        // Element 0, the record number, is not read. The type in element 1 decides which card is
        // shown and which fields are filled.
        String questType1 = otherarray[1];
        String question = otherarray[2];
        String ansA = otherarray[3];
        String ansB = otherarray[4];
        String ansC = otherarray[5];
        String ansD = otherarray[6];
        String answer = otherarray[7];
        String points = otherarray[8];
        txtQuestion.setText(question);
        // Types are compared as strings "1" to "4". Any other value sets only the question text
        // and leaves the card and panel fields as they were.
        if (questType1.equals("1")) {
            card.show(pnlMain, "multi");
            multi.txtA.setText(ansA);
            multi.txtB.setText(ansB);
            multi.txtC.setText(ansC);
            multi.txtD.setText(ansD);
            multi.cmbAmount.setSelectedItem(points);
            multi.cmbAnswer.setSelectedItem(answer);
        } else if (questType1.equals("2")) {
            card.show(pnlMain, "truefalse");
            truefalse.cmbAmount.setSelectedItem(points);
            truefalse.cmbAnswer.setSelectedItem(answer);
        } else if (questType1.equals("3")) {
            card.show(pnlMain, "fill");
            fill.cmbAmount.setSelectedItem(points);
            fill.txtAnswer.setText(answer);
        } else if (questType1.equals("4")) {
            card.show(pnlMain, "shorty");
            // Short answer has no stored answer, so only the points are restored.
            shorty.cmbAmount.setSelectedItem(points);
        }
    }
    
    private void btnSaveQuesActionPerformed(ActionEvent evt){
        // Line breaks in the question become spaces, with a trailing space added, so the stored
        // question is a single line.
        String question = getAllText(txtQuestion);
        String ansA = "";
        String ansB = "";
        String ansC = "";
        String ansD = "";
        String answer = "";
        String points = "";
        // questType selects which panel is read. With questType 0, no branch runs, so the record
        // is built with type "0", empty choices, empty answer and empty points.
        if (questType == 1) {
            ansA = multi.txtA.getText();
            ansB = multi.txtB.getText();
            ansC = multi.txtC.getText();
            ansD = multi.txtD.getText();
            int getPoint = multi.cmbAmount.getSelectedIndex();
            int getAnswer = multi.cmbAnswer.getSelectedIndex();
            points = (String) multi.cmbAmount.getSelectedItem();
            answer = (String) multi.cmbAnswer.getSelectedItem();
            // Combo index 0 is the placeholder entry, so a zero index counts as a blank field just
            // as an empty text box does.
            if (ansA.equals("") || ansB.equals("") || ansC.equals("") || ansD.equals("") || getPoint == 0 || getAnswer == 0) {
                showMessage("You have left a field(s) blank.\nPlease retry again.");
                return;
            }
        } else if (questType == 2) {
            // The unused choice slots get a single space rather than an empty string, so every
            // record keeps nine filled fields.
            ansA = " ";
            ansB = " ";
            ansC = " ";
            ansD = " ";
            points = (String) truefalse.cmbAmount.getSelectedItem();
            answer = (String) truefalse.cmbAnswer.getSelectedItem();
            int getPoint = truefalse.cmbAmount.getSelectedIndex();
            int getAnswer = truefalse.cmbAnswer.getSelectedIndex();
            if (getPoint == 0 || getAnswer == 0) {
                showMessage("You have left a field(s) blank.\nPlease retry again.");
                return;
            }
        } else if (questType == 3) {
            ansA = " ";
            ansB = " ";
            ansC = " ";
            ansD = " ";
            points = (String) fill.cmbAmount.getSelectedItem();
            int getPoint = fill.cmbAmount.getSelectedIndex();
            answer = fill.txtAnswer.getText();
            if (getPoint == 0 || answer.equals("")) {
                showMessage("You have left a field(s) blank.\nPlease retry again.");
                return;
            }
        } else if (questType == 4) {
            ansA = " ";
            ansB = " ";
            ansC = " ";
            ansD = " ";
            // Short answer also stores a single space as its answer.
            answer = " ";
            points = (String) shorty.cmbAmount.getSelectedItem();
            int getPoint = shorty.cmbAmount.getSelectedIndex();
            if (getPoint == 0) {
                showMessage("You have left a field(s) blank.\nPlease retry again.");
                return;
            }
        }
        // Element 0 is the current questnum, so the record carries its own 1-based position.
        String[] nowOb = {Integer.toString(questnum), Integer.toString(questType), question, ansA, ansB, ansC, ansD, answer, points};
        // The row count decides whether this position is an existing question (rewrite) or the new
        // slot past the end (append).
        int totalQuest = frmtable.tblTest.getRowCount();
        if (isInsert) {
            // The record goes in at the current position. The form is not cleared and questnum
            // does not move, so the inserted question stays on screen.
            frmtable.insertRow(questnum, nowOb);
            isInsert = false;
            return;
        } else {
            // A stored question, 1 to the row count, is rewritten in place. Past the last row the
            // record is appended, the form is cleared and numbering moves to the next slot.
            if (questnum <= totalQuest) {
                frmtable.resetRow(nowOb);
            } else {
                frmtable.addToTable(nowOb);
                questList.add(nowOb);
                clear();
                questnum++;
                setQuestionNum();
            }
        }
    }

    private void btnCloseActionPerformed(ActionEvent evt) {
        // Ends the program as closing the window does (EXIT_ON_CLOSE).
        System.exit(0);
    }

    private void btnDeleteActionPerformed(ActionEvent evt) {
        // After the removal, questnum moves back whenever a question stands before it. arrayIn
        // then reloads whatever row sits at the resulting position. If that position is past the
        // last row, the form keeps its current content.
        frmtable.removeRow(questnum);
        // Example with 5 questions at position 3: row 3 is removed, questnum drops to 2, and
        // question 2 is loaded. At position 1, questnum stays 1 and the question that was second
        // now shows as first.
        if(questnum > 1) {
            questnum--;
        }
        String[] arrayNow = arrayIn();
        if (arrayNow != null) {
            setQuestion(arrayNow);
            setQuestionNum();
        }

    }

    private void btnInsertActionPerformed(ActionEvent evt) {
        // The form is emptied and the flag set, so the next Save Question that passes validation
        // inserts at the current questnum instead of rewriting or appending.
        clear();
        isInsert = true;
    }

    private void btnFinishActionPerformed(ActionEvent evt) {
        // The finish window gets both references before getProps is called, then this frame and
        // the table window are hidden while it is shown.
        frmFinish finish = new frmFinish();
        finish.main = this;
        finish.frmtable = frmtable;
        finish.getProps();
        setVisible(false);
        frmtable.setVisible(false);
        finish.setVisible(true);
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
        JFileChooser jc = new JFileChooser();
        int returnval = jc.showSaveDialog(this);
        if(returnval == JFileChooser.APPROVE_OPTION) {
            // ".tst" is always appended to the chosen path. Example: choosing /home/t/quiz saves
            // as /home/t/quiz.tst.
            String pathName = jc.getSelectedFile().getAbsolutePath()+".tst";
            testFile = new File(pathName);
            // testFile and comptst.main are both set before saveFile runs.
            compileTest comptst = new compileTest();
            comptst.main = this;
            comptst.saveFile();
        }
    }

    private void btnNewActionPerformed(ActionEvent evt) {
        // Only the numbering, the file, both table models and the table's question list are reset.
        // Settings fields and the form text keep their values, and the title is blanked.
        questnum = 1;
        testFile = null;
        setQuestionNum();
        // Both table models are emptied, so the summary and the full records drop together.
        frmtable.mainModel.setRowCount(0);
        frmtable.realModel.setRowCount(0);
        frmtable.questList.clear();
        this.setTitle("");
    }

    private void btnOpenActionPerformed(ActionEvent evt) {
        JFileChooser jc = new JFileChooser();
        jc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int returnVal = jc.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            String filePath = jc.getSelectedFile().getAbsolutePath();
            // Any path that contains ".tst" anywhere is accepted, not only one that ends with it.
            if(filePath.contains(".tst")) {
                testFile = new File(filePath);
                openFile();
            } else {
                showMessage("You selected and invalid File.\nPlease Try again!");
            }
        }
    }
    
    /**
     * This method gets the total information for the test including total points, how manny
     * of each type of question, timed, pausable, email...yea basically every setting of
     * the test, and display sit.
     */
    public void getInfo() {
        // Counts and sums come from realModel, which holds full records: column 1 is the type code
        // and column 8 the points.
        int rowCount = frmtable.realModel.getRowCount();
        double points = 0.00;
        int trueFalse = 0;
        int fillIn = 0;
        int multiple = 0;
        int shortAnswer = 0;
        // Example: rows of type 1 with "2" points and type 3 with "1.5" give 2 questions, Total
        // Points 3.5, one multiple choice and one fill in the blank. A type code outside 1 to 4
        // still counts toward the total and the points but not toward any type count.
        for(int i =0;i<rowCount;i++) {
            String type = (String) frmtable.realModel.getValueAt(i, 1);
            String pointsUp = (String) frmtable.realModel.getValueAt(i, 8);
            int realType = Integer.parseInt(type);
            // parseDouble throws on a points cell that is not a number. Nothing here catches it,
            // so the dialog is not shown in that case.
            double realPoints = Double.parseDouble(pointsUp);
            points+=realPoints;
            if(realType==1) {
                multiple++;
            } else if (realType==2) {
                trueFalse++;
            } else if (realType==3) {
                fillIn++;
            } else if (realType==4) {
                shortAnswer++;
            }
        }
        // The admin-pause flag is consulted only when pausing is on.
        String pause = "";
        if(isPause) {
            if(isAdminPause) {
                pause="Pausable: Yes(Password Required)";
            } else {
                pause="Pausable: Yes";
            }
        } else {
            pause="Pausable: No";
        }
        String timing = "";
        if(isTimed) {
            timing="Timed: Yes("+timeLimit+" minutes)";
        } else {
            timing="Timed: No";
        }
        String canEmail = "";
        if(hasEmail) {
            canEmail="Email: Yes("+emailAdd+")";
        } else {
            canEmail="Email: No";
        }
        String shouldFull = "";
        if(isFullScreen) {
            shouldFull="Fullscreen: Yes";
        } else {
            shouldFull="Fullscreen: No";
        }
        String printing = "";
        if(isPrint) {
            printing="Printable: Yes";
        } else {
            printing="Printable: No";
        }
        String vocabYes = "";
        if(hasVocab) {
            vocabYes="Vocab included: Yes";
        } else {
            vocabYes="Vocab included: No";
        }
        // Double.toString shows whole totals with one decimal, for example 10.0.
        String gotInfo = "Number of Questions: "+Integer.toString(rowCount)+"\nTotal Points: "+Double.toString(points)+"\n";
        gotInfo=gotInfo+"Number of Multiple Choice: "+Integer.toString(multiple)+"\n";
        gotInfo=gotInfo+"Number of True False: "+Integer.toString(trueFalse)+"\n";
        gotInfo=gotInfo+"Number of Fill in the Blank: "+Integer.toString(fillIn)+"\n";
        gotInfo=gotInfo+"Number of Short Answer: "+Integer.toString(shortAnswer)+"\n";
        gotInfo=gotInfo+timing+"\n"+shouldFull+"\n"+pause+"\n"+printing+"\n"+canEmail+"\n"+vocabYes;
        JOptionPane.showMessageDialog(this, gotInfo, "Test Information", JOptionPane.INFORMATION_MESSAGE);
    }
    
    private void btnInfoActionPerformed(ActionEvent evt) {
        getInfo();
    }
    
    /**
     * Sends a test email to the given address.
     * @param to who the email should be sent to
     */
    public void email(String to)
            throws MessagingException {
        // The SMTP host comes from the system property mail.smtp.host, with a built-in default
        // when the property is unset.
        String mailhost = System.getProperty("mail.smtp.host", "smtp.mail.yahoo.com");
        String mailer = "smtpsend";
        String cc = null;
        String bcc = null;
        // The same account is used to log in and as the From address.
        String user = "test2u@mail.example";
        // The account password comes from the system property mail.smtp.password.
        String password = System.getProperty("mail.smtp.password", "YOUR_SMTP_PASSWORD");
        boolean debug = false;
        boolean verbose = false;
        boolean auth = true;
        String prot = "smtp";
        String from = "test2u@mail.example";

	try{
            // Get a Properties object
            Properties props = System.getProperties();
            props.put("mail.smtp.host", mailhost);
            // 587 is the standard SMTP submission port; the system property mail.smtp.port, like
            // mail.smtp.host, points the mail elsewhere.
            props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
            // Authentication and STARTTLS are switched on, which makes the transport upgrade the
            // connection before it sends the login.
            props.put("mail.smtp.auth", "true");
            props.put("mail.smtp.starttls.enable", "true");

            // Get a Session object
            Session session = Session.getInstance(props, null);
            // debug is false, so session tracing stays off.
            if (debug)
		session.setDebug(true);

	    // Construct the message
            Message msg = new MimeMessage(session);

	    // Set the from address
	    if (from != null)
		msg.setFrom(new InternetAddress(from));
	    else
		msg.setFrom();

            // strict is false, so parse also accepts a comma-separated list of recipients in to.
            msg.setRecipients(Message.RecipientType.TO,
                  InternetAddress.parse(to, false));
	    // cc and bcc are null, so neither of these header lines is set.
	    if (cc != null)
		msg.setRecipients(Message.RecipientType.CC,
			InternetAddress.parse(cc, false));
	    if (bcc != null)
		msg.setRecipients(Message.RecipientType.BCC,
			InternetAddress.parse(bcc, false));

	    msg.setSubject("Test-2-U Test Email");
	    msg.setText("Dear User,"
                     + "\nThis is a test email."
		     + "\nLooks like you all set to have your test emailed to you!"
                     + "\nSome schools block certain ports during the day.  We have compensated for this but still, it would be best if you tested this\nin your testing location");

	    // The mailer header and the sent date are set just before the message goes out.
	    msg.setHeader("X-Mailer", mailer);
	    msg.setSentDate(new Date());

	    // send the thing off
	    SMTPTransport t =
		(SMTPTransport)session.getTransport(prot);

            // auth is true, so the connect with host, user and password is the branch that runs.
            // close sits in finally, so the connection is released whether sendMessage returns or
            // throws.
            try {
		if (auth)
                    t.connect(mailhost, user, password);
		else
                    t.connect();
                t.sendMessage(msg, msg.getAllRecipients());
            } finally {
                t.close();
            }

            // Reached only when sendMessage returned without throwing.
            JOptionPane.showMessageDialog(this, "Message was sent to your account!", "Message Sent", JOptionPane.INFORMATION_MESSAGE);

            
	} catch (Exception e) {
            // A SendFailedException gets a dialog with the exception text. Then its chain of
            // nested MessagingExceptions is walked below.
            if (e instanceof SendFailedException) {
		MessagingException sfe = (MessagingException)e;
		if (sfe instanceof SMTPSendFailedException) {
                    System.out.println("SMTP SEND FAILED:");
                    JOptionPane.showMessageDialog(this, "Message was not sent to your account!\nDetails: "+sfe, "Message Error", JOptionPane.ERROR_MESSAGE);
                    if (verbose){
                        System.out.println(sfe.toString());
                    }
                    JOptionPane.showMessageDialog(this, "Message was not sent to your account!\nDetails: "+sfe, "Message Error", JOptionPane.ERROR_MESSAGE);
		} else {
                    if (verbose){
                        System.out.println("Send failed: " + sfe.toString());
                    }
                    JOptionPane.showMessageDialog(this, "Message was not sent to your account!\nDetails: "+sfe, "Message Error", JOptionPane.ERROR_MESSAGE);
		}

		// The loop walks the chain from getNextException, stopping at the end or at the first
		// entry that is not a MessagingException. Failed addresses and addresses that went through
		// each get their own dialog, and succeeded ones are also printed with address, command,
		// return code and response.
		while ((e = sfe.getNextException()) != null &&
                    e instanceof MessagingException) {
                    sfe = (MessagingException)e;
                    if (sfe instanceof SMTPAddressFailedException) {
			System.out.println("ADDRESS FAILED:");
                        JOptionPane.showMessageDialog(this, "Message was not sent to your account!\nDetails: "+sfe, "Message Error", JOptionPane.ERROR_MESSAGE);
			/*
			 * The tracing has already been enabled,
			 * or not, on the session above.  Don't
			 * need to worry about it here too.
			 */
                    } else if (sfe instanceof SMTPAddressSucceededException) {
			System.out.println("ADDRESS SUCCEEDED:");
			SMTPAddressSucceededException ssfe =
                            (SMTPAddressSucceededException)sfe;
                        JOptionPane.showMessageDialog(this, "Message was sent to your account!\nDetails: "+ssfe, "Message Error", JOptionPane.ERROR_MESSAGE);
                        if (verbose){
                            System.out.println(ssfe.toString());
                        }
			System.out.println("  Address: " + ssfe.getAddress());
			System.out.println("  Command: " + ssfe.getCommand());
			System.out.println("  RetCode: " + ssfe.getReturnCode());
			System.out.println("  Response: " + ssfe.getMessage());
                    }
		}
            } else {
		// Every other exception, connection and login failures included, is printed and shown in
		// one error dialog.
		System.out.println("Got Exception: " + e);
                JOptionPane.showMessageDialog(this, "Message was not sent to your account!\nDetails: "+e, "Message Error", JOptionPane.ERROR_MESSAGE);
                if (verbose){
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * This method open's the .tst file and displays it's information in the
     * program according to Parsing the files information
     */
    
    public void openFile() {
        String lineNow = "";
        String lineNow1 = "";
        String sep = "-&-";
        try {
            // A DataInputStream wraps the file stream, and a BufferedReader reads from it line by
            // line.
            FileInputStream fstream = new FileInputStream(testFile);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader dis = new BufferedReader(new InputStreamReader(in));
            try {
                // The first five lines are headers, each decrypted through Cryptor.decrypt before
                // anything is parsed.
                lineNow = dis.readLine();
                try {
                    String line1 = Cryptor.decrypt(lineNow);
                    lineNow = dis.readLine();
                    String line2 = Cryptor.decrypt(lineNow);
                    lineNow = dis.readLine();
                    String line3 = Cryptor.decrypt(lineNow);
                    lineNow = dis.readLine();
                    String line4 = Cryptor.decrypt(lineNow);
                    lineNow = dis.readLine();
                    String line5 = Cryptor.decrypt(lineNow);
                    // tableData is emptied only after all five headers have decrypted, so a
                    // failure in the headers leaves the previously loaded records in place.
                    tableData.clear();
                    // Each line after the headers is one question record, decrypted and then split
                    // on "-&-" into its fields.
                    while ((lineNow1 = dis.readLine()) != null) {
                        String decryptedLine = Cryptor.decrypt(lineNow1);
                        String[] arrayNow = decryptedLine.split(sep);
                        tableData.add(arrayNow);
                    }
                    String[] arrayNow = line1.split(sep);
                    teacherName = loadProp(arrayNow[0]);
                    className = loadProp(arrayNow[1]);
                    testName = loadProp(arrayNow[2]);
                    arrayNow = line2.split(sep);
                    usePass = getBoolean(arrayNow[0]);
                    teacherPass = loadProp(arrayNow[1]);
                    hasEmail = getBoolean(arrayNow[2]);
                    emailAdd = loadProp(arrayNow[3]);
                    arrayNow = line3.split(sep);
                    isTimed = getBoolean(arrayNow[0]);
                    timeLimit = loadProp(arrayNow[1]);
                    isPause = getBoolean(arrayNow[2]);
                    isAdminPause = getBoolean(arrayNow[3]);
                    isPrint = getBoolean(arrayNow[4]);
                    isFullScreen = getBoolean(arrayNow[5]);
                    arrayNow = line4.split(sep);
                    hasVocab = getBoolean(arrayNow[0]);
                    vocab = "";
                    for(int i = 1;i<arrayNow.length;i++) {
                        vocab = vocab+arrayNow[i]+"\n";
                    }
                    System.out.println("Vocab: "+vocab);
                    testInfo = loadProp(line5);
                } catch (Exception ex) {
                    // Any failure while decrypting or parsing is logged, and reading stops there.
                    // Fields assigned before the failure keep their new values, and the rest keep
                    // their old ones.
                    Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
                } finally {
                    // The reader is closed in finally, whether parsing succeeded or not.
                    dis.close();
                }
            } catch(IOException ex) {
                Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch(FileNotFoundException ex) { 
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
        if(usePass) {
            int tries = 0;
            JPasswordField pwd = new JPasswordField();
            Object[] message = {
                "This test is protected\nPlease enter in the password to open the test", pwd};
            boolean notFail = true;
            while(notFail) {
                // Three wrong passwords end the loop and leave the table unbuilt.
                if(tries ==3) {
                    notFail=false;
                    break;
                }
                int resp = JOptionPane.showConfirmDialog(null, message, "Require Password", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                // Cancel or closing the dialog shows it again without counting as a try. Only a
                // wrong password entered with OK adds to tries.
                if(resp==JOptionPane.OK_OPTION) {
                    String pass = new String(pwd.getPassword());
                    if(pass.equals(teacherPass)){
                        buildTable();
                        break;
                    } else {
                        showMessage("Invalid Password\n\nTry again");
                        // The field is emptied so the next prompt starts blank. The same pwd
                        // component is reused in every dialog.
                        pwd.setText("");
                        tries++;
                    }
                }
            }
            if(!notFail) {
                showMessage("You entered in too many invalid \nPassword attempts.");
            }
        } else {
            buildTable();
        }
        // The question area is enabled whatever the outcome of reading or of the password check.
        txtQuestion.setEnabled(true);
    }
    /**
     * This is a method to load the properties of a String that was read in from a
     * file
     * @param prop the property string read from the file
     * @return the property, or an empty String if it is the null marker
     */
    public String loadProp(String prop) {
        String returnString = "";
        // The marker t2unull becomes "". Any other string, an empty one included, is returned as
        // is.
        if(!prop.equals("t2unull")) {
            returnString=prop;
        }
        return returnString;
    }
    /**
     * This method builds the table information to be used in the program when a
     * file is opened, as Well as sets the first question.
     */
    public void buildTable() {
        // Both models and the table's question list are emptied first, so opening a file replaces
        // the table rather than appending to it.
        frmtable.mainModel.setRowCount(0);
        frmtable.realModel.setRowCount(0);
        frmtable.questList.clear();
        // Each record goes in full to realModel and questList, and as a five-column summary to
        // mainModel, so the three stay in the same row order.
        ListIterator l = tableData.listIterator();
        while (l.hasNext()) {
            String[] arrayNow = (String[]) l.next();
            frmtable.realModel.addRow(arrayNow);
            frmtable.questList.add(arrayNow);
            // Summary columns: number, type, question, answer and points (record indices 0, 1, 2,
            // 7 and 8).
            String[] mainTable = {arrayNow[0], arrayNow[1], arrayNow[2], arrayNow[7], arrayNow[8]};
            frmtable.mainModel.addRow(mainTable);
        }
        // questnum is not reset here, so the row shown is the one at the current position. With
        // questnum past the new row count, arrayIn returns null and the form is left as it is.
        String[] nowArray = arrayIn();
        if (nowArray != null) {
            setQuestion(nowArray);
        }
    }
    /**
     * Boolean method to see if a String is Marked as a Boolean header from the
     * Saved File
     * @param inString the String to convert or parse
     * @return the boolean value of the String
     */
    public boolean getBoolean(String inString) {
        boolean toReturn = false;
        // Only the exact string t2utrue yields true. t2ufalse and anything else yield false.
        if (inString.equals("t2ufalse")) {
            toReturn = false;
        } else if (inString.equals("t2utrue")) {
            toReturn = true;
        }
        return toReturn;
    }
    
    /**
     * Gets all text from the Text area and returns it as a String
     * @param textarea the textarea to load the text from
     * @return the lines of the text area joined by spaces
     */
    
    public String getAllText(JTextArea textarea) {
        // Example: "What is\n2+2?" becomes "What is 2+2? ". An empty area returns "".
        BufferedReader reader =
                new BufferedReader(new StringReader(textarea.getText()));
        String str = "";
        String tosend = "";
        try {
            while ((str = reader.readLine()) != null) {
                tosend = tosend + str + " ";
            }
        } catch (IOException e) {
            // Reading from a StringReader is not expected to fail. If it does, the text gathered
            // so far is returned.
            e.printStackTrace();
        }
        return tosend;
    }
    /**
     * This method clears the main input panels
    */
    public void clear() {
        // Every panel's fields are reset, and combo boxes go back to placeholder index 0. The
        // shown card, cmbType and questType are left unchanged.
        txtQuestion.setText("");
        multi.txtA.setText("");
        multi.txtB.setText("");
        multi.txtC.setText("");
        multi.txtD.setText("");
        multi.cmbAmount.setSelectedIndex(0);
        multi.cmbAnswer.setSelectedIndex(0);
        truefalse.cmbAmount.setSelectedIndex(0);
        truefalse.cmbAnswer.setSelectedIndex(0);
        fill.txtAnswer.setText("");
        fill.cmbAmount.setSelectedIndex(0);
        shorty.cmbAmount.setSelectedIndex(0);
    }
    /**
     * The main method to start the whole program
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // The frame is built and shown on the event dispatch thread, so all Swing components are
        // created there.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Main().setVisible(true);
            }
        });
    }
    
    // The look and feel is left unchanged on Mac OS X
    public void setLookAndFeel(LookAndFeel laf){
        // Any os.name containing "OS X" keeps the current look and feel. Elsewhere the given look
        // and feel is installed and this frame's component tree is refreshed.
        String osName = System.getProperty("os.name");
        if(!osName.contains("OS X")) {
            try {
                // Failures to install the look and feel are ignored, and the frame keeps whatever
                // look and feel was active.
                UIManager.setLookAndFeel(laf);
                SwingUtilities.updateComponentTreeUI(this);
            } catch (Exception e) {
            }
        }
    }
    
    private JButton btnClose, btnDelete, btnInfo, btnInsert, btnNew, btnNext, btnOpen, btnPrev, btnSave;
    private JButton btnFinish;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JScrollPane jScrollPane7;
    private JLabel lblQuesNum;
    private JPanel pnlMain;
    public JButton btnSaveQues;
    /**
     * Public so code outside this class can reach the question area, the save button and the type
     * box.
     */
    public JTextArea txtQuestion;
    public JComboBox cmbType;
    /**
     * Holds the records read by openFile, one String[] per line, until buildTable copies them into
     * the table.
     */
    AbstractList tableData = new Vector();

    /**
     * Body is empty. Each button gets its own anonymous listener in initComponents instead.
     */
    public void actionPerformed(ActionEvent e) {
        
    }

}
