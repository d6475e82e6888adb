/*
 * Exercises validJTF by typing real key events into shown fields and by running validations on the
 * event dispatch thread while a timer closes the modal dialogs they open. The helpers are shared
 * with resultValidatorTest: field builds validators with rules, and validate returns the verdict
 * together with each message the user would have seen.
 */
package validator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

public class validJTFTest {

    /* Escribe cada carácter como un evento KEY_TYPED real y devuelve el texto que queda en el campo. */
    static String type(JTextField txt, String keys) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JFrame frm = new JFrame(); // Swing sólo entrega el evento a un campo que se muestra.
            frm.add(txt);
            frm.pack();
            frm.setVisible(true);
            for (char c : keys.toCharArray()) {
                // Each key passes through the field's listeners, so an event they consume never
                // reaches the text.
                txt.dispatchEvent(new KeyEvent(txt, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            }
            frm.dispose();
        });
        return txt.getText();
    }

    /* Corre la validación en el hilo de eventos; cierra cada diálogo que aparezca y guarda su mensaje. */
    static boolean validate(BooleanSupplier job, List<String> dialogs) throws Exception {
        // The one-element array lets the lambda hand its result back to the calling thread.
        boolean[] result = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            // While a modal dialog is open, Swing keeps pumping events on this same thread, so the
            // timer still fires every 150 ms before job returns.
            Timer closer = new Timer(150, e -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isFocused()) { // Como un usuario: cierra el diálogo que tiene el foco.
                        // The dialog's first content component is taken to be the JOptionPane, and
                        // its message is the text recorded.
                        dialogs.add(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
                        w.dispose();
                    }
                }
            });
            closer.start();
            result[0] = job.getAsBoolean();
            closer.stop();
        });
        return result[0];
    }

    static void waitForFocus(JTextField txt) throws Exception {
        // Polls up to 100 times with 20 ms pauses, about two seconds, because focus changes arrive
        // asynchronously; the assert then fails if focus never arrived.
        for (int i = 0; i < 100 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != txt; i++) {
            Thread.sleep(20);
        }
        assertEquals(txt, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
    }

    static validJTF field(String text, boolean isRequired, int minSize, String name) {
        // The validator gets no type code, so it has no key filter, and its rules come only from
        // addContraints, with a new frame that is never shown as dialog owner.
        validJTF valid = new validJTF(new JTextField(text));
        valid.addContraints(new JFrame(), isRequired, minSize, name);
        return valid;
    }

    @Test
    public void typeFiltersRejectWhatTheirCodeDoesNotAdmit() throws Exception {
        JTextField n = new JTextField(), lcs = new JTextField(), lss = new JTextField();
        new validJTF(n, "N");
        new validJTF(lcs, "LCS");
        new validJTF(lss, "LSS");
        // Trace of "Jo sé1.": N keeps only the digit, LCS keeps the letters (é included) and the
        // space, and LSS also drops the space; both letter codes refuse the digit and the period.
        assertEquals("1", type(n, "Jo sé1."));
        assertEquals("Jo sé", type(lcs, "Jo sé1."));
        assertEquals("José", type(lss, "Jo sé1."));
    }

    @Test
    public void backspaceAndDeleteAlwaysPass() {
        for (String ty : new String[] {"N", "LCS", "LSS"}) {
            validJTF valid = new validJTF(new JTextField(), ty);
            for (char c : new char[] {'\b', '\u007f'}) {
                KeyEvent e = new KeyEvent(valid.myTxt, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
                valid.keyTyped(e);
                assertFalse(ty + " consumió " + (int) c, e.isConsumed());
            }
        }
    }

    @Test
    public void noTypeOrAnUnknownCodeLetsEverythingThrough() throws Exception {
        JTextField none = new JTextField(), lower = new JTextField();
        new validJTF(none);
        // Codes are case sensitive: a lowercase "n" is treated as unknown and filters nothing.
        new validJTF(lower, "n");
        assertEquals("a 1.", type(none, "a 1."));
        assertEquals("a 1.", type(lower, "a 1."));
    }

    @Test
    public void keysPastTheMaximumSizeAreRefused() throws Exception {
        JTextField sized = new JTextField(), sizedNumber = new JTextField();
        new validJTF(sized, 3);
        new validJTF(sizedNumber, 3, "N");
        assertEquals("abc", type(sized, "abcdef"));
        // "12a345" with a limit of 3: 1 and 2 pass, N refuses the a, 3 fills the field, and 4 and
        // 5 are refused by size.
        assertEquals("123", type(sizedNumber, "12a345"));
    }

    @Test
    public void validateComponentShowsOneDialogAndGivesFocusBack() throws Exception {
        JFrame frm = new JFrame();
        JTextField other = new JTextField(10), txt = new JTextField(10);
        validJTF valid = new validJTF(txt, "LCS");
        valid.addContraints(frm, true, 3, "Nombre");
        SwingUtilities.invokeAndWait(() -> {
            frm.add(other, BorderLayout.NORTH);
            frm.add(txt, BorderLayout.SOUTH);
            frm.pack();
            frm.setVisible(true);
            // Focus starts on the other field, so the later check proves that validateComponent
            // moves focus to txt.
            other.requestFocus();
        });
        try {
            waitForFocus(other);
            List<String> dialogs = new ArrayList<>();
            assertFalse(validate(valid::validateComponent, dialogs));
            assertEquals("El valor del campo de texto \"Nombre\" es obligatorio.", dialogs.get(0));
            waitForFocus(txt);

            txt.setText("ab");
            assertFalse(validate(valid::validateComponent, dialogs));
            txt.setText("abc");
            assertTrue(validate(valid::validateComponent, dialogs));
            assertArrayEquals(new String[] {"El valor del campo de texto \"Nombre\" es obligatorio.",
                "Debe ingresar como mínimo 3 dígitos en el campo: \"Nombre\""}, dialogs.toArray());
        } finally {
            frm.dispose();
        }
    }

    @Test
    public void spacesOnlyFailARequiredFieldAndAnOptionalFieldMayStayEmpty() throws Exception {
        List<String> dialogs = new ArrayList<>();
        // Three spaces count as empty for a required field.
        assertFalse(validate(field("   ", true, 0, "Nombre")::validateComponent, dialogs));
        // An empty optional field passes without a dialog despite its minimum of 3.
        assertTrue(validate(field("", false, 3, "Teléfono")::validateComponent, dialogs));
        assertArrayEquals(new String[] {"El valor del campo de texto \"Nombre\" es obligatorio."}, dialogs.toArray());
    }
}
