/*
 * Checks that message lookup puts the facility code and number in front of the text when asked,
 * and leaves them off otherwise. It does so through a message ID constant and through a bundle
 * fetched by the name PrGo. It also checks that an unknown key of an existing bundle raises
 * MissingResourceException.
 */
package oracle.ops.mgmt.nls;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.MissingResourceException;

import oracle.gridhome.resources.PrGsMsgID;
import org.junit.BeforeClass;
import org.junit.Test;

public class MessageBundleTest
{
    @BeforeClass
    public static void english()
    {
        // The default locale is set to English once for the class, so the English texts expected
        // are the ones loaded on any machine.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void looksUpAndFormatsWithFacilityPrefix()
    {
        assertEquals("PRGS-100 : Failed to create volume vol1",
                     MessageBundle.getMessage(PrGsMsgID.VOL_CREATE_FAIL, true, "vol1"));
        MessageBundle go = MessageBundle.getMessageBundle("PrGo");
        assertEquals("PRGO-1000 : Invalid role names: r1", go.getMessage("1000", true, "r1"));
        assertEquals("Invalid role names: r1", go.getMessage("1000", false, "r1"));
    }

    @Test(expected = MissingResourceException.class)
    public void unknownKeyOfAnExistingBundleFails()
    {
        MessageBundle.getMessageBundle("PrGo").getMessage("no-such-key", true);
    }
}
