/*
 * Reads the bundled OfflineDataBaseConfig.xml asset and collects the SQL of every Db element whose
 * version is above currentVersion into one DbVersionInfo. Sql texts build up in document order,
 * while DbVersion is overwritten by each newer element.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import ltd.deepblue.invoiceexamination.data.model.enums.DbVersionInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {

    public static DbVersionInfo GetOfflineDbVersionConfig(Context context, int currentVersion) throws Exception {
        DbVersionInfo dbVersionInfo = new DbVersionInfo();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();

        Document document;
        try (InputStream in = context.getAssets().open("OfflineDataBaseConfig.xml")) {
            document = builder.parse(in);
        }

        NodeList nodeList = document.getElementsByTagName("Db");
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            // The version comes from the element's first attribute; an empty value skips the
            // element, and a non-numeric one throws NumberFormatException to the caller.
            if (TextUtils.isEmpty(node.getAttributes().item(0).getNodeValue()))
                continue;

            int nodeVersion = Integer.valueOf(node.getAttributes().item(0).getNodeValue());

            if (nodeVersion <= currentVersion)
                continue;

            dbVersionInfo.DbVersion = nodeVersion;

            NodeList nodeChildrenList = node.getChildNodes();
            for (int j = 0; j < nodeChildrenList.getLength(); j++) {
                Node child = nodeChildrenList.item(j);
                // Only direct children named Sql are read; with currentVersion 2 and Db versions
                // 1, 3, 4 in that order, Sqls holds those of 3 then 4, and DbVersion ends as 4.
                if ("Sql".equals(child.getNodeName())) {
                    String content = child.getTextContent();
                    if (!TextUtils.isEmpty(content))
                        dbVersionInfo.Sqls.add(content);
                }
            }
        }
        return dbVersionInfo;
    }
}
