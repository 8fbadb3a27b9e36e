package com.garlaren.beneficiary.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class MyClass {

    /**
     * The verify-OTP reply carries the code as auth_key: AES/CBC/PKCS5Padding under this key and IV,
     * Base64 encoded. The portal encrypts it with the same key and IV.
     */
    object DarKnight {
        private const val KEY = "kusum-solar-pump"
        private const val IV = "0123456789abcdef"

        fun getDecrypted(encrypted: String?): String? {
            if (encrypted == null) return null
            return try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
                String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
