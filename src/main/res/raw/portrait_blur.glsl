// One pass of the portrait blur, along direction; the second (vertical) pass also saturates.
precision mediump float;
uniform sampler2D image;
// x: band centre (position), y: band half width (range), z: blur strength, w: saturation.
uniform vec4 focus;
// xy: (1, 0) for the horizontal pass, (0, 1) for the vertical one.
uniform vec3 direction;
varying vec2 texCoord;
varying vec2 screenPos;

void main() {
    // Sharp inside the band; the radius grows with the distance outside it.
    float outside = max(abs(screenPos.y - focus.x) - focus.y, 0.0);
    vec2 stepSize = direction.xy * (outside * focus.z * 0.05);
    vec4 sum = vec4(0.0);
    float total = 0.0;
    for (int i = -6; i <= 6; i++) {
        float weight = 7.0 - abs(float(i));
        sum += texture2D(image, texCoord + stepSize * float(i)) * weight;
        total += weight;
    }
    vec3 color = sum.rgb / total;
    float gray = dot(color, vec3(0.299, 0.587, 0.114));
    gl_FragColor = vec4(clamp(mix(vec3(gray), color, focus.w), 0.0, 1.0), 1.0);
}
