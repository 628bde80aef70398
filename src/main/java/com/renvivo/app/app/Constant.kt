/*
 * Holds the app-wide constants: keys, business IDs, relative content paths and the keys used for
 * push extras and router paths. The values are compile-time constants, read directly by the rest
 * of the app, and nothing here is computed at runtime.
 */
package com.renvivo.app.app

object Constant {
    const val PRIVATE_KEY =
        "YOUR_PRIVATE_KEY"
    const val BUSINESS_ID_TEST = "YOUR_BUSINESS_ID_TEST"//测试环境业务ID
    const val BUSINESS_ID_BEHAVIOR_VERIFICATION = "YOUR_BUSINESS_ID_BEHAVIOR_VERIFICATION"//一个不需要判断极验的行为验证码 businessId
    const val BUSINESS_ID_RELEASE = "YOUR_BUSINESS_ID_RELEASE"// 正式环境业务ID
    /**
     * Relative path with no scheme or host, like the other content paths below.
     */
    const val URL_PRIVACY_POLICY = "content/xiaoniu-user-privacy-policy" //小牛途隐私协议
    const val UMENG_APP_ID = "YOUR_UMENG_APP_ID" //友盟
    const val WX_APPID = "YOUR_WX_APPID"
    const val WX_APPID_TEST = "YOUR_WX_APPID_TEST"
    const val URL_PRIVACY = "content/xiaoniu-user-privacy-agreement"
    const val URL_AGREEMENT = "content/xiaoniu-user-agreement"
    const val URL_BABY_PRIVACY = "content/xiaoniu-child-privacy-policy"
    /**
     * Has the same value as URL_PRIVACY_POLICY.
     */
    const val URL_AUTO_RENEWAL_AGREEMENT = "content/xiaoniu-user-privacy-policy" //自动续费协议
    const val URL_CANCEL_AUTO_RENEWAL_AGREEMENT = "content/cancelRenewal" //取消自动续费协议
    const val KEY_PUSH_EXTRAS = "pushExtras"
    const val KEY_ROUTER_PATH = "routerPath"
    /**
     * The concatenated pieces keep their embedded "\n" and leading indentation spaces. Any code
     * that parses this key gets that whitespace, unlike SERVER_PUBLIC_KEY below, which is one
     * unbroken line.
     */
    const val publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApRox9OjQCjq71OajABwu\n" +
            "        JFacMv50yphavq+H739YNvYPQAMt9BjGnvWN8p0KQ2lSd7OeMQcJxzbYMbTQMSpw\n" +
            "        HeFvrhgKyhN5Cp3R0by4SIUC5Eojv3EfzbQiwOuE0o22LtE+mqgLgNVEPP0OeXkI\n" +
            "        pUIzjnxfxr+S2sBv9JANUH2zvIl1K2lKRuSoLsn7i3Z7fVkQfhfFx28ZKzTfdHJA\n" +
            "        aYTU9fKjLPxAEFv+oWwEmh+f7n9Kb++QqAQgkOWJQSQuOenAq8Ne6rt9s6udIaka\n" +
            "                u4NWJJzukG/Smg/Z1zKu7Or06vgXgPiWo9e0pQamTik9U5BHepmbXuwIkYKP1tzT\n" +
            "        rwIDAQAB"
    const val SERVER_PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvMJVGLC+vAWZefr1nNk5GoQAi80KGMzW1PaxR9xpD89l531AwAQ6EXPaoUfWFLR+6pQoUantu6DCiqowAcAG1oYe/UC5YXa00eUg9is37W3j24YpY7FNUxGAYEgXvjt/krp0WR4A+S65coBuYC0VFxLuB3SAvUO3nwKhzWOD+J0KB1OdkxLx4WASRytfujiploeJ0azgh4U2RqKRvPvzEFDcLENkHpjzjOmSRCoDAviyyyc5hROMOztKpra9AkGc4ifCEVMCsR3bAHmZ/H4Es5C/mwal0PfxciFkc7SUe6Eb2KVGvk12P+SGWxmW5/n1V1/ZwSIWtOEsqpxROENkhwIDAQAB"
}
