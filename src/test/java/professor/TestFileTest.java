/*
 * Saves a test through the Save button into a temporary folder and opens it again through the Open
 * button, answering the file chooser and the password prompts with Gui.answering. The checks cover
 * four things. The saved file must show none of its plain text, and opening it must restore the
 * rows and settings into a fresh Main. Opening allows three password tries and refuses a file that
 * is not a test. The settings screen reads Main's fields and writes edits back.
 */
package professor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Saving and opening .tst files, and the settings screen. */
class TestFileTest {

    /**
     * JUnit makes a new folder for each test and removes it afterwards.
     */
    @TempDir
    Path dir;

    @AfterEach
    void close() throws Exception {
        Gui.disposeAll();
    }

    /** Saves a test of four questions with these settings through the Save button. */
    private File save(boolean usePass) throws Exception {
        // Settings are put straight into main's fields after the questions are entered and before
        // saving.
        Main main = Gui.get(Main::new);
        Gui.fillTest(main, 4);
        main.teacherName = "Ms Smith";
        main.testName = "Unit 1";
        main.usePass = usePass;
        main.teacherPass = "secret";
        main.isTimed = true;
        main.timeLimit = "30";
        main.hasVocab = true;
        main.vocab = "sum\nproduct";
        main.testInfo = "Chapter one quiz";
        // The chooser is given a name without an extension, and the saved file is then found as
        // quiz.tst.
        Gui.answering(() -> Gui.click(main, "Save Current Test"), dir.resolve("quiz").toFile());
        // Closing every window here means the caller opens the file into a new Main with nothing
        // left over.
        Gui.disposeAll();
        return dir.resolve("quiz.tst").toFile();
    }

    @Test
    void saveThenOpenBringsBackSettingsAndRowsFromAnUnreadableFile() throws Exception {
        File file = save(false);
        String text = Files.readString(file.toPath());
        for (String plain : new String[] {"Ms Smith", "secret", "What is", "France", "product", "t2u", "-&-"}) {
            // None of these plain texts may appear anywhere in the saved file, not even the short
            // marker texts.
            assertFalse(text.contains(plain), plain);
        }
        assertEquals(9, text.lines().count());

        Main main = Gui.get(Main::new);
        Gui.answering(() -> Gui.click(main, "Open Saved Test"), file);
        assertEquals(4, Main.frmtable.realModel.getRowCount());
        assertEquals(4, Main.frmtable.mainModel.getRowCount());
        assertArrayEquals(new String[] {"3", "3", "Paris is the capital of ____ ", " ", " ", " ", " ",
                "France", "3"}, Gui.row(2));
        assertEquals("Ms Smith", main.teacherName);
        // The class name was never set, so it opens as an empty string; the vocabulary comes back
        // with a newline after each entry.
        assertEquals("", main.className);
        assertEquals("Unit 1", main.testName);
        assertTrue(main.isTimed);
        assertEquals("30", main.timeLimit);
        assertFalse(main.isPause);
        assertTrue(main.hasVocab);
        assertEquals("sum\nproduct\n", main.vocab);
        assertEquals("Chapter one quiz", main.testInfo);
        // After opening, the editor shows question 1 with its type, and Save Question rewrites row
        // 0.
        assertEquals("What is 2+2? ", main.txtQuestion.getText());
        assertEquals("Multiple Choice", main.cmbType.getSelectedItem());
        assertTrue(main.btnSaveQues.isEnabled());
        Gui.run(() -> {
            main.txtQuestion.setText("Edited");
            Gui.click(main, "Save Question");
        });
        assertEquals("Edited ", Gui.row(0)[2]);
    }

    @Test
    void openAsksThreeTimesForThePasswordAndRefusesOtherFiles() throws Exception {
        File file = save(true);
        Main main = Gui.get(Main::new);
        // For each of three wrong passwords the prompt is shown and then Invalid Password; after
        // the third, the open is refused and no rows load.
        List<String> said = Gui.answering(() -> Gui.click(main, "Open Saved Test"), file, "a", "b", "c");
        assertEquals(List.of("This test is protected\nPlease enter in the password to open the test",
                "Invalid Password\n\nTry again", "This test is protected\nPlease enter in the password to open the test",
                "Invalid Password\n\nTry again", "This test is protected\nPlease enter in the password to open the test",
                "Invalid Password\n\nTry again", "You entered in too many invalid \nPassword attempts."), said);
        assertEquals(0, Main.frmtable.realModel.getRowCount());

        // A wrong password followed by the right one still opens the test with all four rows.
        Gui.answering(() -> Gui.click(main, "Open Saved Test"), file, "wrong", "secret");
        assertEquals(4, Main.frmtable.realModel.getRowCount());

        File other = dir.resolve("quiz.txt").toFile();
        // A file that is not a saved test is refused with a single message.
        Files.writeString(other.toPath(), "plain");
        said = Gui.answering(() -> Gui.click(main, "Open Saved Test"), other);
        assertEquals(List.of("You selected and invalid File.\nPlease Try again!"), said);
    }

    @Test
    void settingsScreenShowsMainsSettingsAndWritesEditsBack() throws Exception {
        Main main = Gui.get(Main::new);
        main.teacherName = "Ms Smith";
        main.isTimed = true;
        main.timeLimit = "30";
        Gui.run(() -> Gui.click(main, "Finish Test"));
        frmFinish finish = Gui.window(frmFinish.class);
        // Finish Test hides the editor and the table rather than disposing them.
        assertFalse(main.isVisible());
        assertFalse(Main.frmtable.isVisible());
        assertEquals("Ms Smith", finish.txtTeacher.getText());
        assertTrue(finish.chkTimed.isSelected());
        assertEquals("30", finish.txtTime.getText());
        assertFalse(finish.chkPrint.isSelected());

        Gui.run(() -> {
            finish.txtTeacher.setText("Mr Jones");
            finish.chkTimed.setSelected(false);
            finish.chkPrint.setSelected(true);
            finish.txtPass.setText("pw");
            finish.txtVocab.setText("sum");
            // Back to Editing copies the check boxes, the password and the vocabulary back into
            // main, shows both windows again and disposes the settings screen.
            Gui.click(finish, "Back to Editing");
        });
        assertEquals("Mr Jones", main.teacherName);
        assertFalse(main.isTimed);
        assertTrue(main.isPrint);
        assertEquals("pw", main.teacherPass);
        assertEquals("sum", main.vocab);
        assertTrue(main.isVisible());
        assertTrue(Main.frmtable.isVisible());
        assertFalse(finish.isDisplayable());
    }
}
