package validator;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class validJTF implements KeyListener {

    private int maxSz = 0;      /* maxSz -> cantidad máxima de carácteres admitidos en el textfield (0 = sin límite). */
    private String ty = null;   /* ty -> parametrización del tipo de dato a validar. */
    JTextField myTxt;           /* myTxt -> referencia al textfield a validar sus entradas por teclado. */

    private JFrame frm;         /* frm -> referencia al formulario que contiene el textfield. */


    // Atributos para la implementación de validateComponent()
    private boolean isRequired; // Determina si un campo es obligatorio
    private int minSize; // Si son requeridos, estos deben de tener como mínimo "minSize" digitos
    private String name; // Para el nombre del control al mostrar el mensaje de error


    /* Constructor por default de la clase. 
    Es el que se debe de llamar si no se quiere parametrizar ninguna validación del textfield.    
     */
    public validJTF(JTextField txt) {
        this.myTxt = txt; // Se recibe el objeto JTextField a utilizar en la vaidación de entradas por teclado de esa instancia
        this.myTxt.addKeyListener(this); // Se registra la instancia como KeyListener del textfield para la intercepción de las entradas por teclado.
    }

// Constructor a usar en la parametrización del tipo de dato a validar por la entrada del driver.
    public validJTF(JTextField txt, String type) {

        this.myTxt = txt; // Se recibe el objeto JTextField a utilizar en la vaidación de entradas por teclado de esa instancia.
        this.ty = type; // Se recibe el tipo de dato a parametrizar al validar el textfield asociado.
        this.myTxt.addKeyListener(this); // Se registra la instancia como KeyListener del textfield para la intercepción de las entradas por teclado.
    }

// Constructor a usar en la parametrización del tamaño máximo que deberá de tomar el JtextField al ser escrito, sin filtro de tipo de dato.
    public validJTF(JTextField txt, int maxSize) {
        this.myTxt = txt; // Se recibe el objeto JTextField a utilizar en la vaidación de entradas por teclado de esa instancia.
        this.myTxt.addKeyListener(this); // Se registra la instancia como KeyListener del textfield para la intercepción de las entradas por teclado.
        this.maxSz = maxSize; // Se recibe el tamaño máximo de carácteres admitidos en el textfield.
    }

    
// Constructor a usar en la parametrización del tamaño máximo que deberá de tomar el JtextField al ser escrito y el tipo de dato por keyTyped.
    public validJTF(JTextField txt, int maxSize, String type) {

        this.myTxt = txt; // Se recibe el objeto JTextField a utilizar en la vaidación de entradas por teclado de esa instancia.
        this.myTxt.addKeyListener(this); // Se registra la instancia como KeyListener del textfield para la intercepción de las entradas por teclado.
        this.maxSz = maxSize; // Se recibe el tamaño máximo de carácteres admitidos en el textfield.
        this.ty = type; // Se recibe el tipo de dato a parametrizar al validar el textfield asociado.
    }

    public void addContraints(JFrame frm, boolean isRequired, int minSize, String name) {
        this.frm = frm;
        this.isRequired = isRequired;
        this.minSize = minSize;
        this.name = name;
    }

    /**
     * Returns false and shows one dialog on failure. A field that is not required may stay empty
     * whatever minSize is. For example, with minSize 3 and not required, "" passes and "ab" fails.
     */
    public boolean validateComponent() {
        boolean isCorrect = true;
        // Trimmed, so text made only of spaces counts as empty and fails a required field.
        int txLg = this.myTxt.getText().trim().length();

        // Validar si el texbox es un campo requerido o no
        if (this.isRequired == true && txLg == 0) {
            if (txLg == 0) {
                isCorrect = false;
                JOptionPane.showMessageDialog(frm, "El valor del campo de texto \"" + this.name + "\" es obligatorio.");
            } else if (txLg < this.minSize) {
                isCorrect = false;
                JOptionPane.showMessageDialog(frm, "Debe ingresar como mínimo " + this.minSize + " dígitos en el campo: \"" + this.name + "\"");

            }
        } else if (txLg != 0 && txLg < this.minSize)// Si el campo tiene al menos un dígito pero no alcanza el mínimo
        {
            isCorrect = false;
            JOptionPane.showMessageDialog(frm, "Debe ingresar como mínimo " + this.minSize + " dígitos en el campo: \"" + this.name + "\"");
        }

        if (isCorrect == false) {
            // Focus goes back to the failing field so the user can correct it straight after the
            // dialog.
            this.myTxt.requestFocus(true);
        }

        return isCorrect;
    }

    /* Metodos no usados */
    @Override
    public void keyPressed(KeyEvent keyEvent) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    // Método que intercepta las entradas por teclado al realizar el "keypress". También permite parametrizar el tipo de datos que son admitidos. 
	//en todos los casos de tipos de datos, siempre se permite: backspace (\b) y delete (\u007F)
    @Override
    public void keyTyped(KeyEvent keyEvent) {

        // Stays true unless the type filter rejects the key; only then is the size check skipped,
        // since the key is already consumed.
        boolean isCorrect = true;

        // A null or blank type means no character filter, and only the size limit applies.
        if (ty != null && !ty.trim().equals("")) {
            char c = keyEvent.getKeyChar();

            // The codes must match exactly, including case; any other code falls to default and
            // accepts every character.
            switch (ty) {
                case "N": // Determina si un campo solo admite números
                    if (!Character.isDigit(c) && c != '\b' && c != '\u007f') {
                        isCorrect = false;
                        // Consuming the typed event keeps the character out of the text field.
                        keyEvent.consume();
                    }
                    break;

                case "LCS": // Determina si un campo solo admite letras y espacios
                    // Character.isLetter also accepts accented letters such as á or ñ, so these
                    // pass both letter filters.
                    if (!Character.isLetter(c) && c != ' ' && c != '\b' && c != '\u007f') {
                        isCorrect = false;
                        keyEvent.consume();
                    }
                    break;

                case "LSS": // Determina si un campo solo admite letras sin espacios
                    if (!Character.isLetter(c) && c != '\b' && c != '\u007f') {
                        isCorrect = false;
                        keyEvent.consume();
                    }
                    break;

                default:
                    break;
            }
        }
        // Length is read before the typed character is inserted. With maxSz 5 and five characters
        // present, every further typed key is consumed, even one that would replace a selection.
        if ((isCorrect) && maxSz > 0 && this.myTxt.getText().length() == maxSz) {
            keyEvent.consume();
        }
    }
}
