/*
 * Builds a LevelData from a SAX parse of level XML. startDocument creates a fresh LevelData, and
 * startElement records each Item's Name attribute and marks entry into a Position. characters
 * keeps the latest text, which endElement turns into X, Y or Rotation values. Call getData only
 * after parsing; before startDocument it returns null.
 */
package jalbevik;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelHandler extends DefaultHandler {

    private boolean inPosition = false;

    private LevelData data;

    private String text = null;

    @Override
    public void characters(char[] caracteres, int inicio, int tamanho) {
        text = new String(caracteres, inicio, tamanho);
    }

    @Override
    public void endElement(String uri, String nomeLocal, String nomeCompleto)
            throws SAXException {
        // X and Y count only inside a Position, and closing Y ends it; Rotation counts only
        // outside one. Start tags match case-sensitively, end tags ignore case.
        if (inPosition) {
            if (nomeLocal.equalsIgnoreCase("X")) {
                data.addXPosition(text);
            } else if (nomeLocal.equalsIgnoreCase("Y")) {
                data.addYPosition(text);
                inPosition = false;
            }
        } else if (nomeLocal.equalsIgnoreCase("Rotation")) {
            data.addRotation(text);
        }

    }

    @Override
    public void endDocument() throws SAXException {
        // Nothing to do
    }

    @Override
    public void startDocument() throws SAXException {
        data = new LevelData();
    }

    /**
     * Gets the {@link LevelData} collected while parsing.
     */
    public LevelData getData() {
        return data;
    }

    @Override
    public void startElement(String uri, String nomeLocal, String nomeCompleto,
                             Attributes atributos) throws SAXException {
        if (nomeLocal.equals("Item")) {

            data.addName(atributos.getValue("Name"));
        } else if (nomeLocal.equals("Position")) {
            inPosition = true;
        }
    }

}
