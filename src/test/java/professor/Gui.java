/*
 * Lets a test thread drive the program's Swing windows. get and run do work on the event thread
 * and wait for it, and find and click locate components and buttons by walking the component tree.
 * answering runs an action while a watcher thread answers each modal dialog the action opens.
 * fillTest and row build on these to enter a set of standard questions and read table rows back.
 * Any action that opens a modal dialog must go through answering, or the event-thread call never
 * returns.
 */
package professor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Drives the program's windows from a test, on the event thread, and answers its modal dialogs. */
final class Gui {

    static <T> T get(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        // Checked exceptions are wrapped in IllegalStateException, and invokeAndWait then hands
        // any exception from the event thread back as an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return result.get();
    }

    static void run(Runnable action) throws Exception {
        // An exception thrown by the action, such as one from a blocked System.exit, reaches the
        // caller as an InvocationTargetException.
        SwingUtilities.invokeAndWait(action);
    }

    static void disposeAll() throws Exception {
        // Disposes every window, shown or hidden, so the next test finds none of them.
        run(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    /** The showing window of the given class. */
    static <T extends Window> T window(Class<T> type) {
        // Hidden or disposed windows of the same class are skipped; if none is showing,
        // orElseThrow fails with NoSuchElementException.
        return Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing())
                .map(type::cast).findFirst().orElseThrow();
    }

    /** Clicks the button with this text or tool tip inside the window. */
    static void click(Container window, String name) {
        // Buttons are matched by their visible text or their tool tip; with no match, find returns
        // null and doClick fails.
        find(window, AbstractButton.class, b -> name.equals(b.getText()) || name.equals(b.getToolTipText())).doClick();
    }

    static <T> T find(Component root, Class<T> type, Predicate<T> test) {
        // Searches depth-first and checks a component before its children, so the first match in
        // component order wins.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the action on the event thread and answers each modal dialog it opens: a file chooser
     * takes the next File of the answers, a password prompt the next String, and every option
     * dialog is then closed with OK. Returns the dialogs' messages.
     */
    static List<String> answering(Runnable action, Object... answers) throws Exception {
        List<String> messages = new CopyOnWriteArrayList<>();
        // Answers are used in the order given and are shared by all dialogs: to open a protected
        // test, the File comes first, then one String for each password prompt.
        Deque<Object> left = new ArrayDeque<>(Arrays.asList(answers));
        AtomicBoolean done = new AtomicBoolean();
        // The action blocks inside a modal dialog on the event thread, but the modal loop keeps
        // running queued events, so a separate thread can find each new dialog and queue its
        // answer with invokeLater.
        Thread watcher = new Thread(() -> {
            List<Window> handled = new CopyOnWriteArrayList<>();
            while (!done.get()) {
                for (Window w : Window.getWindows()) {
                    // handled keeps a dialog from being answered again while it is still showing
                    // during the next 20 ms polls.
                    if (w instanceof JDialog && w.isShowing() && !handled.contains(w)) {
                        handled.add(w);
                        SwingUtilities.invokeLater(() -> answer((JDialog) w, left, messages));
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        watcher.start();
        try {
            run(action);
        } finally {
            // done is set even if the action fails, and join waits, so no answer is queued after
            // answering returns.
            done.set(true);
            watcher.join();
        }
        return messages;
    }

    private static void answer(JDialog dialog, Deque<Object> left, List<String> messages) {
        JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
        if (chooser != null) {
            // The next answer must be a File; the chooser is approved with it, as though the user
            // had picked it.
            chooser.setSelectedFile((File) left.pop());
            chooser.approveSelection();
            return;
        }
        JOptionPane pane = find(dialog, JOptionPane.class, p -> true);
        Object message = pane.getMessage();
        // A message that is an Object array is taken to be a prompt with its label at index 0 and
        // a text field at index 1; the field gets the next String answer, and the label is the
        // message recorded.
        if (message instanceof Object[]) {
            Object[] parts = (Object[]) message;
            ((JTextField) parts[1]).setText((String) left.pop());
            message = parts[0];
        }
        messages.add(String.valueOf(message));
        // Setting the value closes the dialog as if OK had been pressed.
        pane.setValue(JOptionPane.OK_OPTION);
    }

    /**
     * Enters questions through the editor's form and Save Question: the first count of a multiple
     * choice, a true/false, a fill in the blank and a short answer question.
     */
    static void fillTest(Main main, int count) throws Exception {
        // Indexes 0 to 3 hold one question of types 1 to 4, so a count above 4 runs past the end
        // of the array.
        Runnable[] questions = {() -> {
            choose(main, 1, "What is 2+2?");
            Main.multi.txtA.setText("3");
            Main.multi.txtB.setText("4");
            Main.multi.txtC.setText("5");
            Main.multi.txtD.setText("6");
            Main.multi.cmbAnswer.setSelectedItem("B");
            Main.multi.cmbAmount.setSelectedItem("2");
        }, () -> {
            choose(main, 2, "The sky is green");
            Main.truefalse.cmbAnswer.setSelectedItem("False");
            Main.truefalse.cmbAmount.setSelectedItem("1");
        }, () -> {
            choose(main, 3, "Paris is the capital of ____");
            Main.fill.txtAnswer.setText("France");
            Main.fill.cmbAmount.setSelectedItem("3");
        }, () -> {
            choose(main, 4, "Explain gravity");
            Main.shorty.cmbAmount.setSelectedItem("10");
        }};
        // All the questions are entered in one event-thread task, each followed by Save Question,
        // so questnum rises by one for each question.
        run(() -> {
            for (int i = 0; i < count; i++) {
                questions[i].run();
                click(main, "Save Question");
            }
        });
    }

    private static void choose(Main main, int type, String question) {
        main.cmbType.setSelectedIndex(type);
        main.txtQuestion.setText(question);
    }

    static String[] row(int index) {
        // The nine columns are number, type, question, choices A to D, answer and points, each
        // read from realModel as a String.
        String[] row = new String[9];
        for (int i = 0; i < 9; i++) {
            row[i] = (String) Main.frmtable.realModel.getValueAt(index, i);
        }
        return row;
    }
}
