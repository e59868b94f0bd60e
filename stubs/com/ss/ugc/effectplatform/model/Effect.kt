// Stand-in for the EffectPlatform SDK effect model, which is not served; the app only names the type.
package com.ss.ugc.effectplatform.model

class Effect
