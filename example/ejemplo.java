/*
 * Builds a Swing form on the event dispatch thread in which each text field is wrapped in a
 * validJTF that filters typed keys. Three of the fields get required and minimum-size rules
 * through addContraints, with the frame as their dialog owner. Those three are pushed into one
 * resultValidator, and the Validar button asks it for the overall status, then prints and shows
 * the verdict.
 */
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import validator.resultValidator;
import validator.validJTF;

/* Ejemplo de uso de la librería: un formulario con campos validados y un botón que valida todo el formulario. */
public class ejemplo {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame frm = new JFrame("Ejemplo de validator");
            frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // Zero rows with two columns lets the grid grow by one row for each label and field
            // pair added below.
            frm.setLayout(new GridLayout(0, 2, 5, 5));

            JTextField nombre = new JTextField(20), apellido = new JTextField(20), telefono = new JTextField(20), nota = new JTextField(20);
            validJTF vNombre = new validJTF(nombre, "LCS");
            validJTF vApellido = new validJTF(apellido, "LSS");
            validJTF vTelefono = new validJTF(telefono, 10, "N");
            // The note field has no type code, so it filters nothing, and it is never pushed, so
            // the button never checks it.
            new validJTF(nota);

            vNombre.addContraints(frm, true, 3, "Nombre");
            vApellido.addContraints(frm, true, 0, "Apellido");
            vTelefono.addContraints(frm, false, 7, "Teléfono");

            resultValidator rv = new resultValidator();
            rv.push(vNombre);
            rv.push(vApellido);
            rv.push(vTelefono);

            JButton validar = new JButton("Validar");
            validar.addActionListener(e -> {
                String resultado = rv.getStatusCorrect() ? "Formulario correcto." : "Formulario con errores.";
                System.out.println(resultado);
                JOptionPane.showMessageDialog(frm, resultado);
            });

            frm.add(new JLabel("Nombre, obligatorio (letras y espacios, mínimo 3):"));
            frm.add(nombre);
            frm.add(new JLabel("Apellido, obligatorio (letras sin espacios):"));
            frm.add(apellido);
            frm.add(new JLabel("Teléfono (números, 7 a 10):"));
            frm.add(telefono);
            frm.add(new JLabel("Nota (sin filtro):"));
            frm.add(nota);
            // An empty label fills the left cell so that the button lands in the right column.
            frm.add(new JLabel());
            frm.add(validar);
            frm.pack();
            frm.setLocationRelativeTo(null);
            frm.setVisible(true);
        });
    }
}
