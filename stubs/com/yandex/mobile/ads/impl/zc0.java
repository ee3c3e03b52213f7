// Stand-in for a Yandex Mobile Ads SDK ad response (an obfuscated internal).
package com.yandex.mobile.ads.impl;

public class zc0 {
}
