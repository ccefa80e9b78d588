/*
 * Serializable configuration node holding a type, a key, a value, an explicit-load flag, a client
 * app code, and two lists of nested ConfigModel entries, Properties and Childs. Configuration
 * therefore forms a tree of the same type to any depth.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;
import java.util.List;

public class ConfigModel implements Serializable {
    public int Type;

    public String Key;

    public String Value;

    /**
     * 是否显性加载
     */
    public boolean ExplicitLoad;

    /**
     * Properties and Childs are separate lists of the same type, and the code here treats them
     * alike. Neither is created by default, so both stay null until set.
     */
    public List<ConfigModel> Properties;

    public List<ConfigModel> Childs;

    public String ClientAppCode;

    public List<ConfigModel> getChilds() {
        return Childs;
    }

    public String getClientAppCode() {
        return ClientAppCode;
    }

    public boolean getExplicitLoad() {
        return ExplicitLoad;
    }

    public String getKey() {
        return Key;
    }

    public List<ConfigModel> getProperties() {
        return Properties;
    }

    public int getType() {
        return Type;
    }

    public String getValue() {
        return Value;
    }

    public void setChilds(List<ConfigModel> childs) {
        this.Childs = childs;
    }

    public void setClientAppCode(String clientAppCode) {
        this.ClientAppCode = clientAppCode;
    }

    public void setExplicitLoad(boolean explicitLoad) {
        this.ExplicitLoad = explicitLoad;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public void setProperties(List<ConfigModel> properties) {
        this.Properties = properties;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public void setValue(String value) {
        this.Value = value;
    }
}
