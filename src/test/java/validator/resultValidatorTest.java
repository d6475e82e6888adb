/*
 * Checks that resultValidator reports a correct form only when every pushed field passes, and that
 * an empty validator counts as correct. The fields and the dialog capture come from the
 * validJTFTest helpers.
 */
package validator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static validator.validJTFTest.field;
import static validator.validJTFTest.validate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class resultValidatorTest {

    @Test
    public void formIsCorrectOnlyWhenEveryPushedFieldPasses() throws Exception {
        List<String> dialogs = new ArrayList<>();
        resultValidator good = new resultValidator();
        good.push(field("Ana", true, 3, "Nombre"));
        good.push(field("5551234", false, 7, "Teléfono"));
        assertTrue(validate(good::getStatusCorrect, dialogs));
        assertTrue(validate(new resultValidator()::getStatusCorrect, dialogs));
        assertArrayEquals(new String[0], dialogs.toArray());

        resultValidator bad = new resultValidator();
        bad.push(field("Ana", true, 3, "Nombre"));
        bad.push(field("", true, 0, "Apellido"));
        bad.push(field("55", false, 7, "Teléfono"));
        // Apellido is the first field to fail, and only its message is recorded; the too-short
        // Teléfono value shows no dialog of its own.
        assertFalse(validate(bad::getStatusCorrect, dialogs));
        assertArrayEquals(new String[] {"El valor del campo de texto \"Apellido\" es obligatorio."}, dialogs.toArray());
    }
}
