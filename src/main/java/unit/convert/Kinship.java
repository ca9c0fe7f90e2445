/*
 * Resolves a chain of kinship steps, written one character per step such as 父弟子, into the title
 * that person holds relative to the speaker. A static block fills the shared lookup maps once.
 * describeRelation first rewrites alias characters through normalize, then walks the chain from
 * 自己. Each next title comes from kinTitles, keyed by the current title and the step, or, for the
 * first step only, from the step's full title. Gender is carried along from genders so the
 * collective sibling and cousin titles can become a final answer, and any step with no matching
 * entry ends in 未知.
 */
package unit.convert;

import java.util.HashMap;
import java.util.Map;

public class Kinship {
    /**
     * Maps each step character to its full title; its keys are the only characters
     * describeRelation accepts after normalizing, and every value also has an entry in genders.
     */
    public static final Map<String, String> fullTitles = new HashMap<>();
    public static final Map<String, String> reverseTitles = new HashMap<>();
    /**
     * Outer key is the title reached so far, inner key the next step character, value the title
     * that step leads to; a title with no outer entry, such as 祖父, ends any chain that reaches it
     * with 未知.
     */
    public static final Map<String, Map<String, String>> kinTitles = new HashMap<>();
    public static final Map<String, String> aliases = new HashMap<>();
    public static final Map<String, String> genders = new HashMap<>();

    static {
        initFullTitles();
        initReverseTitles();
        initKinTitles();
        initAliases();
        initGenders();
    }

    // 主方法：描述亲属关系
    public static String describeRelation(String relation) {
        // null is caught here because normalize would otherwise dereference it.
        if (relation == null || relation.isEmpty()) return "未知";

        String relationNormalized = normalize(relation);
        char[] chars = relationNormalized.toCharArray();
        String currentTitle = "自己";
        String currentGender = "未知";

        for (char c : chars) {
            String key = String.valueOf(c);
            // Any character that normalize leaves outside the fullTitles keys, such as 爸, ends the
            // walk at once.
            if (!fullTitles.containsKey(key)) {
                return "未知";
            }
            String stepTitle = fullTitles.get(key);

            // 自己 has no entry in kinTitles, so the first step always falls to the branch below,
            // and later steps must match here or end in 未知. For 父弟子: 父 gives 父亲, then
            // kinTitles[父亲][弟] gives 叔父 (男), then kinTitles[叔父][子] gives 堂兄弟.
            if (kinTitles.containsKey(currentTitle) && kinTitles.get(currentTitle).containsKey(key)) {
                // 按当前称谓查找下一级亲属称谓，性别未知时取这一步本身的性别
                String rel = kinTitles.get(currentTitle).get(key);
                currentTitle = rel;
                // Intermediate titles such as 兄弟, 堂兄弟 and 表姐妹 have no gender entry, so the
                // gender of the step itself (子 or 女) is taken.
                if (genders.containsKey(rel)) {
                    currentGender = genders.get(rel);
                } else {
                    // Every fullTitles value has a gender entry, so this fallback always yields 男
                    // or 女; in the 父弟子 trace, 堂兄弟 takes 男 from 儿子.
                    currentGender = genders.get(stepTitle);
                }
            } else if (currentTitle.equals("自己") && reverseTitles.containsKey(stepTitle)) {
                if (genders.containsKey(stepTitle)) {
                    currentGender = genders.get(stepTitle);
                }
                currentTitle = stepTitle;
            } else {
                return "未知";
            }
        }

        // 中间态转换为标准兄弟/姐妹称谓
        if (currentTitle.equals("兄弟")) {
            return currentGender.equals("男") ? "哥哥/弟弟" : "哥哥";
        }
        if (currentTitle.equals("姐妹")) {
            return currentGender.equals("女") ? "姐姐/妹妹" : "姐姐";
        }
        if (currentTitle.equals("堂兄弟")) {
            return currentGender.equals("男") ? "堂哥/堂弟" : "堂哥";
        }
        if (currentTitle.equals("堂姐妹")) {
            return currentGender.equals("女") ? "堂姐/堂妹" : "堂姐";
        }
        if (currentTitle.equals("表兄弟")) {
            return currentGender.equals("男") ? "表哥/表弟" : "表哥";
        }
        if (currentTitle.equals("表姐妹")) {
            return currentGender.equals("女") ? "表姐/表妹" : "表姐";
        }

        // A single step returns its full title, so 父 gives 父亲, while 兄妻 ends on 嫂子.
        return currentTitle;
    }

    // 称谓映射
    public static void initFullTitles() {
        fullTitles.put("夫", "丈夫");
        fullTitles.put("妻", "妻子");
        fullTitles.put("父", "父亲");
        fullTitles.put("母", "母亲");
        fullTitles.put("子", "儿子");
        fullTitles.put("女", "女儿");
        fullTitles.put("兄", "哥哥");
        fullTitles.put("弟", "弟弟");
        fullTitles.put("姊", "姐姐");
        fullTitles.put("妹", "妹妹");
    }

    // 性别映射
    public static void initGenders() {
        genders.put("丈夫", "男");
        genders.put("妻子", "女");
        genders.put("父亲", "男");
        genders.put("母亲", "女");
        genders.put("儿子", "男");
        genders.put("女儿", "女");
        genders.put("哥哥", "男");
        genders.put("弟弟", "男");
        genders.put("姐姐", "女");
        genders.put("妹妹", "女");
        genders.put("伯父", "男");
        genders.put("叔父", "男");
        genders.put("姑父", "男");
        genders.put("舅父", "男");
        genders.put("姨父", "男");
        genders.put("伯母", "女");
        genders.put("叔母", "女");
        genders.put("姑母", "女");
        genders.put("舅母", "女");
        genders.put("姨母", "女");
        genders.put("堂哥", "男");
        genders.put("堂弟", "男");
        genders.put("堂姐", "女");
        genders.put("堂妹", "女");
        genders.put("表哥", "男");
        genders.put("表弟", "男");
        genders.put("表姐", "女");
        genders.put("表妹", "女");
    }

    // 反向称谓映射
    public static void initReverseTitles() {
        reverseTitles.put("丈夫", "妻子");
        reverseTitles.put("妻子", "丈夫");
        reverseTitles.put("父亲", "子女");
        reverseTitles.put("母亲", "子女");
        reverseTitles.put("儿子", "父母");
        reverseTitles.put("女儿", "父母");
        reverseTitles.put("哥哥", "弟妹");
        reverseTitles.put("弟弟", "兄姐");
        reverseTitles.put("姐姐", "弟妹");
        reverseTitles.put("妹妹", "兄姐");
        reverseTitles.put("伯父", "侄子/侄女");
        reverseTitles.put("叔父", "侄子/侄女");
        reverseTitles.put("姑父", "侄子/侄女");
        reverseTitles.put("舅父", "外甥/外甥女");
        reverseTitles.put("姨父", "外甥/外甥女");
        reverseTitles.put("伯母", "侄子/侄女");
        reverseTitles.put("叔母", "侄子/侄女");
        reverseTitles.put("姑母", "侄子/侄女");
        reverseTitles.put("舅母", "外甥/外甥女");
        reverseTitles.put("姨母", "外甥/外甥女");
        reverseTitles.put("堂哥", "堂弟/堂妹");
        reverseTitles.put("堂弟", "堂哥/堂妹");
        reverseTitles.put("堂姐", "堂弟/堂妹");
        reverseTitles.put("堂妹", "堂哥/堂姐");
        reverseTitles.put("表哥", "表弟/表妹");
        reverseTitles.put("表弟", "表哥/表妹");
        reverseTitles.put("表姐", "表弟/表妹");
        reverseTitles.put("表妹", "表哥/表姐");
    }

    // 别名映射
    public static void initAliases() {
        // Keys are input characters and values the fullTitles keys they stand for; 姐 and 哥 become
        // 姊 and 兄, and the other six entries map a character to itself.
        aliases.put("姐", "姊");
        aliases.put("哥", "兄");
        aliases.put("弟", "弟");
        aliases.put("妹", "妹");
        aliases.put("父", "父");
        aliases.put("母", "母");
        aliases.put("夫", "夫");
        aliases.put("妻", "妻");
    }

    // 亲属称谓关系
    public static void initKinTitles() {
        // 父系
        Map<String, String> father = new HashMap<>();
        // 子 and 女 from a parent lead to the collective 兄弟 and 姐妹, which have no kinTitles entry,
        // so 父子子 gives 未知.
        father.put("夫", "公公");
        father.put("妻", "母亲");
        father.put("父", "祖父");
        father.put("母", "祖母");
        father.put("兄", "伯父");
        father.put("弟", "叔父");
        father.put("姊", "姑母");
        father.put("妹", "姑母");
        father.put("子", "兄弟");
        father.put("女", "姐妹");
        kinTitles.put("父亲", father);

        // 母系
        Map<String, String> mother = new HashMap<>();
        mother.put("夫", "父亲");
        mother.put("妻", "岳母");
        mother.put("父", "外祖父");
        mother.put("母", "外祖母");
        mother.put("兄", "舅父");
        mother.put("弟", "舅父");
        mother.put("姊", "姨母");
        mother.put("妹", "姨母");
        mother.put("子", "兄弟");
        mother.put("女", "姐妹");
        kinTitles.put("母亲", mother);

        // 夫系
        Map<String, String> husband = new HashMap<>();
        husband.put("父", "公公");
        husband.put("母", "婆婆");
        husband.put("兄", "大伯子");
        husband.put("弟", "小叔子");
        husband.put("姊", "大姑子");
        husband.put("妹", "小姑子");
        kinTitles.put("丈夫", husband);

        Map<String, String> wife = new HashMap<>();
        wife.put("父", "岳父");
        wife.put("母", "岳母");
        wife.put("兄", "大舅子");
        wife.put("弟", "小舅子");
        wife.put("姊", "大姨子");
        wife.put("妹", "小姨子");
        kinTitles.put("妻子", wife);

        // 兄系
        Map<String, String> elderBrother = new HashMap<>();
        elderBrother.put("妻", "嫂子");
        kinTitles.put("哥哥", elderBrother);

        // 弟系
        Map<String, String> youngerBrother = new HashMap<>();
        youngerBrother.put("妻", "弟媳");
        kinTitles.put("弟弟", youngerBrother);

        // 姐系
        Map<String, String> elderSister = new HashMap<>();
        elderSister.put("夫", "姐夫");
        kinTitles.put("姐姐", elderSister);

        // 妹系
        Map<String, String> youngerSister = new HashMap<>();
        youngerSister.put("夫", "妹夫");
        kinTitles.put("妹妹", youngerSister);

        // 伯父系
        Map<String, String> fatherElderBrother = new HashMap<>();
        // 伯父 and 叔父 lead to the 堂 cousins, while 姑母, 舅父 and 姨母 lead to the 表 cousins.
        fatherElderBrother.put("子", "堂兄弟");
        fatherElderBrother.put("女", "堂姐妹");
        kinTitles.put("伯父", fatherElderBrother);

        // 叔父系
        Map<String, String> fatherYoungerBrother = new HashMap<>();
        fatherYoungerBrother.put("子", "堂兄弟");
        fatherYoungerBrother.put("女", "堂姐妹");
        kinTitles.put("叔父", fatherYoungerBrother);

        // 姑母系
        Map<String, String> fatherSister = new HashMap<>();
        fatherSister.put("子", "表兄弟");
        fatherSister.put("女", "表姐妹");
        kinTitles.put("姑母", fatherSister);

        // 舅父系
        Map<String, String> motherBrother = new HashMap<>();
        motherBrother.put("子", "表兄弟");
        motherBrother.put("女", "表姐妹");
        kinTitles.put("舅父", motherBrother);

        // 姨母系
        Map<String, String> motherSister = new HashMap<>();
        motherSister.put("子", "表兄弟");
        motherSister.put("女", "表姐妹");
        kinTitles.put("姨母", motherSister);

        // 堂兄弟系
        Map<String, String> paternalCousin = new HashMap<>();
        // Only 堂兄弟 and 表兄弟 continue to the next generation, so 父兄子子 walks 伯父, 堂兄弟, 堂侄; 堂姐妹 and 表姐妹
        // have no entries.
        paternalCousin.put("子", "堂侄");
        paternalCousin.put("女", "堂侄女");
        kinTitles.put("堂兄弟", paternalCousin);

        // 表兄弟系
        Map<String, String> outerCousin = new HashMap<>();
        outerCousin.put("子", "表侄");
        outerCousin.put("女", "表侄女");
        kinTitles.put("表兄弟", outerCousin);
    }

    /**
     * Is not named main, so it is not a program entry point, and it never reads args; it prints
     * ten sample chains.
     */
    public static void demo(String[] args) {
        // 测试用例
        System.out.println("父弟子 = " + describeRelation("父弟子"));
        System.out.println("父弟女 = " + describeRelation("父弟女"));
        System.out.println("母姊子 = " + describeRelation("母姊子"));
        System.out.println("母妹女 = " + describeRelation("母妹女"));
        System.out.println("夫妻 = " + describeRelation("夫妻"));
        System.out.println("夫妻父 = " + describeRelation("夫妻父"));
        System.out.println("夫父 = " + describeRelation("夫父"));
        System.out.println("妻母 = " + describeRelation("妻母"));
        System.out.println("父兄 = " + describeRelation("父兄"));
        System.out.println("兄妻 = " + describeRelation("兄妻"));
    }

    // 将别名替换为全称
    public static String normalize(String s) {
        // Each alias value is one character, so the output keeps the input's length and step
        // order; 哥妻 becomes 兄妻.
        StringBuilder result = new StringBuilder();
        char[] chars = s.toCharArray();
        for (char c : chars) {
            String key = String.valueOf(c);
            if (aliases.containsKey(key)) {
                result.append(aliases.get(key));
            } else {
                result.append(key);
            }
        }
        return result.toString();
    }
}
