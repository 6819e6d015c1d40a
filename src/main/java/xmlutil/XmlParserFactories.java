/*
 * Builds XmlPullParser factories whose parsers resolve namespaces, report no prefixes, and skip
 * DOCTYPE processing and validation. Each call returns a separate factory.
 */
package xmlutil;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParserFactories {

    /**
     * 创建 parser 工厂类
     */
    public static XmlPullParserFactory createParserFactory() throws XmlPullParserException {

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // 处理命名空间
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
        // 不返回命名空间前缀
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#report-namespace-prefixes", false);
        // process-docdecl 不处理文档声明，validation 不做校验
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-docdecl", false);
        // A feature the implementation rejects makes setFeature throw XmlPullParserException,
        // which is passed on to the caller.
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#validation", false);
        return factory;
    }

}
