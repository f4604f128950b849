/*
 * Writes the test settings held by main, followed by the question rows of the table form, into
 * main's test file. Each empty text setting becomes a fixed marker, and each flag becomes one of
 * two marker strings, so no segment between "-&-" separators is left empty. Five header lines are
 * passed through Cryptor.encrypt, then one encrypted line is written per table row. finish() is
 * called afterwards, whether the write succeeded or a logged exception cut it short.
 */
package professor;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public class compileTest {

    public frmFinish finish;
    /**
     * Source of every setting and of the destination file; it must be set before saveFile is
     * called.
     */
    Main main;
    frmTable frmtable;
    
    /**
     * These text and flag fields start empty or false and hold main's values only after saveFile
     * has run.
     */
    String teacherPass = "";
    String timeLimit = "";
    String info = "";
    String description = "";
    String teacherName = "";
    String className = "";
    String email = "";
    String testName = "";
    
    boolean usePass = false;
    boolean canPause = false;
    boolean adminPass = false;
    boolean canPrint = false;
    boolean doEmail = false;
    boolean fullScreen = false;
    boolean timed = false;
    boolean hasVocab = false;
    
    /**
     * Destination taken from main.testFile; each do* string below holds one flag as the true or
     * false marker.
     */
    File sendFile;
    String doPass = "";
    String doPause = "";
    String doPrint = "";
    String doAdminPause = "";
    String doEmailResult = "";
    String doFull = "";
    String doTime = "";
    String doVocab = "";
    String vocab = "";
    
    
    public void saveFile()
    {    
        sendFile = main.testFile;
        hasVocab = main.hasVocab;
        // The table form comes from a static field of Main, not from the main instance.
        frmtable = Main.frmtable;
        if(hasVocab)
        {
            doVocab = "t2utrue";
        }
        else
        {
            doVocab = "t2ufalse";
        }
        
        vocab = main.vocab;
        // An empty vocab is written with the false marker, while the other empty text settings get
        // the null marker.
        if(vocab.equals(""))
        {
            vocab = "t2ufalse";
        }
        
        teacherPass = main.teacherPass;
        if(teacherPass.equals(""))
        {
            teacherPass = "t2unull";
        }
        
        timeLimit = main.timeLimit;
        if(timeLimit.equals(""))
        {
            timeLimit = "t2unull";
        }
        
        info = main.testInfo;
        if(info.equals(""))
        {
            info = "t2unull";
        }
        
        teacherName = main.teacherName;
        if(teacherName.equals(""))
        {
            teacherName = "t2unull";
        }
                
        className = main.className;
        if(className.equals(""))
        {
            className = "t2unull";
        }
        
        email = main.emailAdd;
        if(email.equals(""))
        {
            email = "t2unull";
        }
                
                       
        testName = main.testName;
        if(testName.equals(""))
        {
            testName = "t2unull";
        }
   
        
        usePass = main.usePass;
        if(usePass)
        {
            doPass = "t2utrue";
        }
        else
        {
            doPass = "t2ufalse";
        }
        
        canPause = main.isPause;
        if(canPause)
        {
            doPause = "t2utrue";
        }
        else
        {
            doPause = "t2ufalse";
        }
        
        canPrint = main.isPrint;
        if(canPrint)
        {
            doPrint = "t2utrue";
        }
        else
        {
            doPrint = "t2ufalse";
        }
        
        doEmail = main.hasEmail;
        if(doEmail)
        {
            doEmailResult = "t2utrue";
        }
        else
        {
            doEmailResult = "t2ufalse";
        }
        
        adminPass = main.isAdminPause;
        if(adminPass)
        {
            doAdminPause = "t2utrue";
        }
        else
        {
            doAdminPause = "t2ufalse";
        }
        
        timed = main.isTimed;
        if(timed)
        {
            doTime = "t2utrue";
        }
        else
        {
            doTime = "t2ufalse";
        }
        
        fullScreen = main.isFullScreen;
        if(fullScreen)
        {
            doFull = "t2utrue";
        }
        else
        {
            doFull = "t2ufalse";
        }
        
        String line1 = "";
        String line2 = "";
        String line3 = "";
        String line4 = "";
        String line5 = "";
        
        // Values are joined in a fixed order around this separator; for example, an empty class
        // name between teacher "T" and test "Q" gives "T-&-t2unull-&-Q" before encryption.
        String sep = "-&-";
        
        PrintWriter out = null;
        try {
            // The header order is fixed: names; password and email settings; timing, pause, admin
            // pause, print and full-screen flags; vocab; info.
            line1 = Cryptor.encrypt(teacherName + sep + className + sep + testName);
            line2 = Cryptor.encrypt(doPass + sep + teacherPass + sep + doEmailResult + sep + email);
            line3 = Cryptor.encrypt(doTime + sep + timeLimit + sep + doPause + sep + doAdminPause + sep + doPrint + sep + doFull);
            line4 = Cryptor.encrypt(doVocab + sep + vocab);
            line5 = Cryptor.encrypt(info);
            
            // FileWriter replaces any existing contents of the file instead of appending to it.
            FileWriter outFile = new FileWriter(sendFile);
            out = new PrintWriter(outFile);

            out.println(line1);
            out.println(line2);
            out.println(line3);
            out.println(line4);
            out.println(line5);
            
            // Columns 0 to 8 hold number, type, question, answers A to D, correct answer and
            // worth, and each cell is cast to String.
            int rowCount = frmtable.realModel.getRowCount();
            for(int i = 0; i < rowCount; i++)
            {
                String num = (String)frmtable.realModel.getValueAt(i, 0);
                String type = (String)frmtable.realModel.getValueAt(i, 1);
                String quest = (String)frmtable.realModel.getValueAt(i, 2);
                String ansA = (String)frmtable.realModel.getValueAt(i, 3);
                String ansB = (String)frmtable.realModel.getValueAt(i, 4);
                String ansC = (String)frmtable.realModel.getValueAt(i, 5);
                String ansD = (String)frmtable.realModel.getValueAt(i, 6);
                String answer = (String)frmtable.realModel.getValueAt(i, 7);
                String worth = (String)frmtable.realModel.getValueAt(i, 8);
                
                // Only the four answer columns are given the marker; an empty question, answer or
                // worth is written as it is.
                if(ansA.equals(""))
                {
                    ansA = "t2unull";
                }
                if(ansB.equals(""))
                {
                    ansB = "t2unull";
                }
                if(ansC.equals(""))
                {
                    ansC = "t2unull";
                }
                if(ansD.equals(""))
                {
                    ansD = "t2unull";
                }
                
                String getRow = Cryptor.encrypt(num + sep + type + sep + quest + sep + ansA + sep + ansB + sep + ansC + sep + ansD + sep + answer + sep + worth);
                
                out.println(getRow);
            }
        } catch (Exception ex) {
            // Any exception from encryption, file access or the table is logged rather than
            // rethrown, so lines already written stay in the file.
            Logger.getLogger(compileTest.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // Closing the PrintWriter flushes its buffered lines and closes the file, also after a
            // failure.
            if (out != null) {
                out.close();
            }
        }
        
        
        // finish has an empty body here, and it runs even after a logged failure.
        finish();        
    }
    
    public void finish()
    {
    }
}
