package ru.telvolin.analytics.sdk

import android.media.MediaCodecList

/**
 * The device's media codecs, each with the types it supports.
 */
internal class CodecInfoProvider(private val codecList: MediaCodecList) : ProviderList {
    override fun getProviders(): List<CodecInfo> = runCatching {
        codecList.codecInfos.map { CodecInfo(it.name, it.supportedTypes.toList()) }
    }.getOrDefault(emptyList())
}
