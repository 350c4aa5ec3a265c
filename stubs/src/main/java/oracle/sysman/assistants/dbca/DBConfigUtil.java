package oracle.sysman.assistants.dbca;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the database assistant's configuration utility: finds the datafile jar (.dfb)
 * that a database template names, by reading the template file.
 */
public class DBConfigUtil
{
    private static final Pattern DFB = Pattern.compile("[^\\s<>\"']+\\.dfb");

    private DBConfigUtil()
    {
    }

    public static DBConfigUtil getInstance()
    {
        return new DBConfigUtil();
    }

    public String getDatafileJarLocationFromTemplate(String template) throws IOException
    {
        String text = new String(Files.readAllBytes(new File(template).toPath()),
                                 StandardCharsets.UTF_8);
        Matcher m = DFB.matcher(text);
        if (!m.find())
        {
            throw new IOException("template " + template + " names no datafile jar");
        }
        return m.group();
    }
}
